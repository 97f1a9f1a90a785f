package com.milario.component.widget;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.GoodsEntity;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义弹出框
 */
public class CommonDialogs {

    //分享弹框回调
    public interface DialogShareClickListener {

        /**
         * Click handlers below pass these values as bare literals, so changing a constant here
         * also means changing the matching share(...) call.
         */
        int SHARE_WX = 1;//微信好友
        int SHARE_CIRCLE = 2;//微信朋友圈
        int SHARE_DY = 3;//抖音
        int SHARE_QQ = 4;//QQ好友

        void share(int type);
        void cancel();
    }

    //dialog结果回调
    public interface DialogResultClickListener {
        void confirm(String result);

        void cancel();
    }

    //dialog回调
    public interface DialogClickListener {

        void confirm();

        void cancel();
    }

    //dialog item 的点击回调
    public interface DialogItemClickListener {
        void confirm(String tvResult);
    }

    /**
     * 底部弹框(radio)
     */
    private static Dialog ShowRedCancelDialog(Context context, String title, final String[] names, final DialogResultClickListener dialogClickListener) {
        // The dialog can be neither cancelled nor closed by an outside touch, so a row tap or the
        // ok button is the only way to close it.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);                // dialog
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);                // 屏幕外点击无效
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_radio_red, null); // 加载布局
        dialog.setContentView(view);
        TextView tvDivider = view.findViewById(R.id.divider);
        if (TextUtils.isEmpty(title)) {
            view.<TextView>findViewById(R.id.title).setVisibility(View.GONE);
            tvDivider.setVisibility(View.GONE);
        } else {
            view.<TextView>findViewById(R.id.title).setText(title);
            view.<TextView>findViewById(R.id.title).setVisibility(View.VISIBLE);
            tvDivider.setVisibility(View.VISIBLE);
        }
        LinearLayout llContent = view.findViewById(R.id.dialogLayout);
        final TextView ok = view.findViewById(R.id.ok);
        // The ok button acts as the cancel action and reports through cancel(), not confirm().
        ok.setTextColor(Color.parseColor("#D51F24"));

        //清空子视图，重新绘制
        llContent.removeAllViews();

        // A single option with no title gets the top background so its corners match the
        // header-less layout. An empty names array adds no rows and leaves only the ok button.
        if (names.length == 1 && TextUtils.isEmpty(title)) {
            //子布局参数设置
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 44));
            params.rightMargin = 1;

            final TextView tv = new TextView(context);
            tv.setLayoutParams(params);
            tv.setTextSize(16);
            tv.setText(names[0]);
            tv.setTextColor(context.getResources().getColor(R.color.common_color_black));
            int padding = context.getResources().getDimensionPixelSize(R.dimen.mar_pad_len_12px);
            tv.setPadding(padding, padding, padding, padding);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (dialogClickListener != null) {
                        // The callback gets the row's text, not its index, so two identical names
                        // cannot be told apart by the caller.
                        dialogClickListener.confirm(tv.getText().toString());
                    }
                }
            });
            tv.setBackgroundResource(R.drawable.dialog_item_top_background);
            llContent.addView(tv);
        } else {
            int length = names.length;
            for (int i = 0; i < names.length; i++) {
                //子布局参数设置
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 44));
                params.rightMargin = 1;

                //绘制布局

                final TextView tv = new TextView(context);
                tv.setLayoutParams(params);
                tv.setTextSize(16);
                tv.setText(names[i]);
                tv.setTextColor(context.getResources().getColor(R.color.common_color_black));
                int padding = context.getResources().getDimensionPixelSize(R.dimen.mar_pad_len_12px);
                tv.setPadding(padding, padding, padding, padding);
                tv.setSingleLine(true);
                tv.setGravity(Gravity.CENTER);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (dialogClickListener != null) {
                            dialogClickListener.confirm(tv.getText().toString());
                        }
                    }
                });
                llContent.addView(tv);

                //设置圆角背景
                if (i != length - 1) {
                    if (TextUtils.isEmpty(title) && i == 0) {
                        tv.setBackgroundResource(R.drawable.dialog_item_top_background);
                    } else {
                        tv.setBackgroundResource(R.drawable.dialog_item_middle_background);
                    }

                    TextView divider = new TextView(context);
                    LinearLayout.LayoutParams params_divider = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    divider.setLayoutParams(params_divider);
                    divider.setBackgroundResource(R.color.bg_color);
                    llContent.addView(divider);
                } else {
                    tv.setBackgroundResource(R.drawable.dialog_item_middle_background);

                    TextView divider = new TextView(context);
                    LinearLayout.LayoutParams params_divider = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    divider.setLayoutParams(params_divider);
                    divider.setBackgroundResource(R.color.bg_color);
                    llContent.addView(divider);
                }
            }
        }
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialogClickListener != null) {
                    dialogClickListener.cancel();
                }
            }
        });

        Window window = dialog.getWindow(); // 得到对话框的窗口．
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtil.getScreenWidthPix(context);
        window.setGravity(Gravity.BOTTOM);// 设置重力
        window.setWindowAnimations(R.style.dialogAnim);  // 添加动画
        window.setAttributes(wl);
        dialog.show();
        return dialog;
    }


    /**
     * 弹出修改昵称Dialog
     *
     * @param context
     * @param nickName
     */
    public static Dialog showAlterNickNameDialog(Context context,
                                                 String nickName, String title, String mCancelTitle, String hint, final int type, DialogItemClickListener item) {
        // type picks the length limit: 1 caps at 11 chars, 2 at 32, and 3 or any other value at
        // 20.
        return ShowAlterNickNameDialog(context, nickName, title, mCancelTitle, hint, type, item);
    }

    private static Dialog ShowAlterNickNameDialog(final Context context,
                                                  String nickName, String title, String mCancelTitle, String hint, final int type, final DialogItemClickListener item) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_nickname, null);
        dialog.setContentView(view);

        TextView mCancel = (TextView) view.findViewById(R.id.et_dialog_title);
        TextView mCancelTv = (TextView) view.findViewById(R.id.et_dialog_sub_title);
        final EditText mEt = view.findViewById(R.id.et_dialog_et);
        mCancel.setText(title);
        mCancelTv.setText(mCancelTitle);
        /* 昵称11个*/
        if (type == 1) {
            mEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            if (TextUtils.isEmpty(nickName)) {
                mEt.setHint(hint);
            } else {
                // The text is cut before setText so that setSelection(nickName.length()) never
                // points past what the field holds. For example, a 15-char name with type 1
                // becomes 11 chars with the cursor at 11.
                if (nickName.length() > 11) {
                    nickName = nickName.substring(0, 11);
                    mEt.setText(nickName);
                    mEt.setSelection(nickName.length());
                } else {
                    mEt.setText(nickName);
                    mEt.setSelection(nickName.length());
                }
            }

        } else if (type == 2) {
            mEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
            if (TextUtils.isEmpty(nickName)) {
                mEt.setHint(hint);
            } else {
                if (nickName.length() > 32) {
                    nickName = nickName.substring(0, 32);
                    mEt.setText(nickName);
                    mEt.setSelection(nickName.length());
                } else {
                    mEt.setText(nickName);
                    mEt.setSelection(nickName.length());
                }

            }
        } else if (type == 3) {
            mEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            if (TextUtils.isEmpty(nickName)) {
                mEt.setHint(hint);
            } else {
                if (nickName.length() > 20) {
                    nickName = nickName.substring(0, 20);
                    mEt.setText(nickName);
                    mEt.setSelection(nickName.length());
                } else {
                    mEt.setText(nickName);
                    mEt.setSelection(nickName.length());
                }

            }

            /* 兜底*/
        } else {
            mEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            if (TextUtils.isEmpty(nickName)) {
                mEt.setHint(hint);
            } else {
                if (nickName.length() > 20) {
                    nickName = nickName.substring(0, 20);
                    mEt.setText(nickName);
                    mEt.setSelection(nickName.length());
                } else {
                    mEt.setText(nickName);
                    mEt.setSelection(nickName.length());
                }

            }
        }

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is read 200 ms after the tap, and the dialog stays open until then. A
                // second tap inside that window posts a second run.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String str = mEt.getText().toString().trim();
                        // Input that StringUtils.isEmail accepts never reaches the listener and
                        // the dialog stays open. Only type 1 also shows a toast.
                        if (StringUtils.isEmail(str)) {
                            if (type == 1) {
                                // With type 1, context must be a BaseActivity, or this cast throws
                                // ClassCastException.
                                BaseActivity baseActivity = (BaseActivity) context;
                                baseActivity.toast("请输入昵称");
                            }


                        } else {
                            dialog.dismiss();
                            if (item != null) {
                                item.confirm(str);
                            }
                        }
                    }
                }, 200);


            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Integer division happens before the multiply, so the width is 80% rounded down to a
            // multiple of 8. For example, 1085 px gives 108 * 8 = 864 px.
            layoutParams.width = (ScreenUtil.getScreenHeightPix(context) / 10) * 8;
        } else {
            layoutParams.width = (ScreenUtil.getScreenWidthPix(context) / 10) * 8;
        }
        window.setAttributes(layoutParams);


        // Focus and the soft keyboard are requested once the window is showing, because
        // showSoftInput has no effect on a view that isn't in a focused window yet.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                //设置EditText可以获取焦点
                mEt.setFocusable(true);
                mEt.setFocusableInTouchMode(true);
                //请求获取焦点
                mEt.requestFocus();
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEt, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 底部分享弹框
     */
    public static Dialog showShareDialog(Context context, boolean showWXFriend, boolean showCircle, boolean showQQFriend, boolean showDouyin, final DialogShareClickListener item) {
        return ShowShareDialog(context, showWXFriend, showCircle, showQQFriend, showDouyin, item);
    }

    private static Dialog ShowShareDialog(Context context, boolean showWXFriend, boolean showCircle, boolean showQQFriend, boolean showDouyin, final DialogShareClickListener item) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);                // dialog
        // In Dialog, setCanceledOnTouchOutside(true) turns cancelable back on, so in this order
        // the back key also closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);                // 屏幕外点击关闭
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_view, null); // 加载布局
        dialog.setContentView(view);

        View shareWx = view.findViewById(R.id.share_2_wx);
        View shareCircle = view.findViewById(R.id.share_2_circle);
        View shareQq = view.findViewById(R.id.share_2_qq);
        View shareDouyin = view.findViewById(R.id.share_2_douyin);
        // Each visible entry gets a quarter of the screen width minus 20dp. For example, 1080 px
        // at density 3 gives (1080 - 60) / 4 = 255 px, whatever the number of entries shown.
        int width = (ScreenUtil.getScreenWidthPix(context) - (ScreenUtil.dip2px(context, 20))) / 4;
        if (!showWXFriend) {
            shareWx.setVisibility(View.GONE);
        } else {
            shareWx.setVisibility(View.VISIBLE);
            shareWx.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            shareWx.setOnClickListener(view1 -> {
                dialog.dismiss();
                if (item != null) {
                    // 1 is SHARE_WX.
                    item.share(1);
                }
            });
        }
        if (!showCircle) {
            shareCircle.setVisibility(View.GONE);
        } else {
            shareCircle.setVisibility(View.VISIBLE);
            shareCircle.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            shareCircle.setOnClickListener(view1 -> {
                dialog.dismiss();
                if (item != null) {
                    // 2 is SHARE_CIRCLE.
                    item.share(2);
                }
            });
        }
        if (!showQQFriend) {
            shareQq.setVisibility(View.GONE);
        } else {
            shareQq.setVisibility(View.VISIBLE);
            shareQq.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            shareQq.setOnClickListener(view1 -> {
                dialog.dismiss();
                if (item != null) {
                    // 4 is SHARE_QQ.
                    item.share(4);
                }
            });
        }
        if (!showDouyin) {
            shareDouyin.setVisibility(View.GONE);
        } else {
            shareDouyin.setVisibility(View.VISIBLE);
            shareDouyin.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            shareDouyin.setOnClickListener(v -> {
                dialog.dismiss();
                if (item != null) {
                    // 3 is SHARE_DY.
                    item.share(3);
                }
            });
        }
        // Cancel only dismisses; the listener's cancel() is never called from this dialog.
        view.findViewById(R.id.dialog_share_cancel).setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        Window window = dialog.getWindow(); // 得到对话框的窗口．
        WindowManager.LayoutParams wl = window.getAttributes();

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            wl.width = ScreenUtil.getScreenHeightPix(context);
        } else {
            wl.width = ScreenUtil.getScreenWidthPix(context);
        }
        window.setAttributes(wl);

        window.setGravity(Gravity.BOTTOM);// 设置重力
        window.setWindowAnimations(R.style.dialogAnim);  // 添加动画
        window.setAttributes(wl);
        dialog.show();
        return dialog;
    }
    /**
     * 商品详情弹框
     */
    public static Dialog showGoodsDetailDialog(Context context, GoodsEntity goodsEntity, final DialogClickListener item) {
        return ShowGoodsDetailDialog(context, goodsEntity, item);
    }

    private static Dialog ShowGoodsDetailDialog(Context context, GoodsEntity goodsEntity, final DialogClickListener item) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);                // dialog
        // As with the share dialog, setCanceledOnTouchOutside(true) after setCancelable(false)
        // leaves the dialog cancelable by the back key too.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);                // 屏幕外点击关闭
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_detail, null); // 加载布局
        dialog.setContentView(view);

        ImageView ivGoods = (ImageView) view.findViewById(R.id.dialog_goods_image);
        TextView tvGoodsName = (TextView) view.findViewById(R.id.dialog_goods_name);
        TextView tvGoodsLv = (TextView) view.findViewById(R.id.dialog_goods_good_lv);
        TextView tvGoodsPrice = (TextView) view.findViewById(R.id.dialog_goods_price);
        TextView tvGoodsCount = (TextView) view.findViewById(R.id.dialog_goods_count);
        LabelLayoutView tvLabel = (LabelLayoutView) view.findViewById(R.id.dialog_goods_label);
        HImageLoader.loadImage(context, goodsEntity.thumb, ivGoods, "400");
        tvGoodsName.setText(goodsEntity.title);
        tvGoodsLv.setText(goodsEntity.percent);
        tvGoodsPrice.setText("¥" + FixValues.formatDouble2(goodsEntity.marketprice));
        tvGoodsCount.setText(FixValues.fixStr2(goodsEntity.sales) + "人付款");
        // If sales is non-empty, fixStr2(sales) must be a plain integer string here, or parseInt
        // throws NumberFormatException. An empty or zero count hides the line.
        if (TextUtils.isEmpty(goodsEntity.sales) || Integer.parseInt(FixValues.fixStr2(goodsEntity.sales)) == 0) {
            tvGoodsCount.setVisibility(View.GONE);
        } else {
            tvGoodsCount.setVisibility(View.VISIBLE);
            tvGoodsCount.setText(FixValues.fixStr2(goodsEntity.sales) + "人付款");
        }
        // Only a non-empty labelname replaces the label list; otherwise the label view keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(goodsEntity.labelname)) {
            List<RecordLabel> labelList = new ArrayList<>();
            RecordLabel label1 = new RecordLabel();
            label1.setTextValue(goodsEntity.labelname);
            labelList.add(label1);

            tvLabel.setStringList(labelList);
        }

        // The dialog is dismissed only when a listener is present; with a null listener, tapping
        // buy leaves it open.
        view.findViewById(R.id.dialog_goods_detail_buy).setOnClickListener(view1 -> {
            if (item != null) {
                item.confirm();
                dialog.dismiss();

            }
        });

        Window window = dialog.getWindow(); // 得到对话框的窗口．
        WindowManager.LayoutParams wl = window.getAttributes();

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            wl.width = ScreenUtil.getScreenHeightPix(context);
        } else {
            wl.width = ScreenUtil.getScreenWidthPix(context);
        }
        window.setAttributes(wl);

        window.setGravity(Gravity.BOTTOM);// 设置重力
        window.setWindowAnimations(R.style.dialogAnim);  // 添加动画
        window.setAttributes(wl);
        dialog.show();
        return dialog;
    }


    /**
     * 公共弹框--账号
     */
    public static Dialog showAccountDialog(Context context, String account, final DialogClickListener item) {
        return ShowAccountDialog(context, account, item);
    }

    /**
     * Both buttons notify the listener before dismissing, so the callback runs while the dialog is
     * still showing.
     */
    public static Dialog ShowAccountDialog(final Context context, String account, final DialogClickListener item) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);                // dialog
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);                // 屏幕外点击关闭
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_account_view, null); // 加载布局
        dialog.setContentView(view);

        final TextView mTvAccount = view.findViewById(R.id.account);

        mTvAccount.setText(account);

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    item.cancel();
                }
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    item.confirm();
                }

                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow(); // 得到对话框的窗口．
        WindowManager.LayoutParams wl = window.getAttributes();

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Same truncating 80% width as the nickname dialog: divide by 10 first, then multiply
            // by 8.
            wl.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            wl.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setWindowAnimations(R.style.dialogAnimBounce);  // 添加动画
        window.setAttributes(wl);
        dialog.show();
        return dialog;
    }

    /**
     * 支付方式弹框
     */
    public static Dialog showPayTypeDialog(Context context, DialogShareClickListener item) {
        return ShowPayTypeDialog(context, item);
    }

}
