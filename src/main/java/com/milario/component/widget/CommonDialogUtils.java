/*
 * Builds, shows and returns modal dialogs for option lists, bank card choice, order cancellation,
 * transaction type, sharing, refusal reasons, phone calls, refunds, payment success, first
 * verification and role choice. Each call makes a fresh Dialog with DialogStyle and inflates one
 * layout into it. It then wires buttons to dismiss the dialog and to report through one of the
 * nested listener interfaces, sizes the window from ScreenUtil screen metrics, and shows the
 * dialog. No state is kept between calls, and the returned Dialog lets the caller dismiss it
 * early. Each listener call is skipped when the listener passed in is null, so callers may pass
 * null to get a dialog that only closes.
 */
package com.milario.component.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.SingleToast;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieSelectBankCardAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieTransactionTypeAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankCardListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieInventoryEntity;
import com.milario.utils.FixValues;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static factories plus the nested callback interfaces that those factories report
 * through.
 */
public class CommonDialogUtils {


    /**
     * Public entry for the option list, delegating unchanged to ShowDialog.
     */
    public static Dialog showListDialog(Context context, String title, String[] options, DialogItemClickListener dialogClickListener) {
        return ShowDialog(context, title, options, dialogClickListener);
    }

    /**
     * Builds a bottom sheet of tappable text rows, one per option, and reports the chosen option's
     * text. Options must not be null because their length is read unconditionally; an empty array
     * yields a sheet with no rows.
     */
    private static Dialog ShowDialog(Context context, String title, String[] options,
                                     final DialogItemClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        // Order matters here: the platform Dialog turns cancelable back on when
        // setCanceledOnTouchOutside is given true, so back presses and outside taps both close
        // this sheet.
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_radio, null);
        dialog.setContentView(view);
        // The view held as ok is the divider under the title; it is shown and hidden together with
        // the title so no stray line remains when there is no title.
        TextView ok = (TextView) view.findViewById(R.id.divider);
        if (TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.title)).setVisibility(View.GONE);
            ok.setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.title)).setText(title);
            ((TextView) view.findViewById(R.id.title)).setVisibility(View.VISIBLE);
            ok.setVisibility(View.VISIBLE);
        }

        LinearLayout dialogLayout = (LinearLayout) view.findViewById(R.id.dialogLayout);
        // Clears whatever the layout placed in the container so only the rows built below appear.
        dialogLayout.removeAllViews();
        final int len = options.length;
        // A lone option with no title gets the fully rounded item background and no separator,
        // because it is both the first and the last row.
        if (len == 1 && TextUtils.isEmpty(title)) {
            //一个选项，未设置标题
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtil.dip2px(context, 44));
            // Each row is 44dp high with a 1px right margin, and the same text size, colour,
            // padding and centring are used in both branches so a single row looks like a row from
            // the list.
            lp.rightMargin = 1;
            final TextView tv = new TextView(context);
            tv.setLayoutParams(lp);
            tv.setTextSize(16);
            tv.setText(options[0]);
            tv.setTextColor(context.getResources().getColor(R.color.color_20BE9F));
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.mar_pad_len_12px);
            tv.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER);
            // Dismisses first and then reports the row's displayed text rather than its index, so
            // two identical options cannot be told apart by the listener.
            tv.setOnClickListener(v -> {
                dialog.dismiss();
                if (dialogClickListener != null)
                    dialogClickListener.confirm(tv.getText().toString());
            });
            tv.setBackgroundResource(R.drawable.dialog_item_background);
            dialogLayout.addView(tv);
        } else {
            //两个及以上选项或已经设置标题
            for (int i = 0; i < options.length; i++) {
                LinearLayout.LayoutParams lp =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                ScreenUtil.dip2px(context, 44));
                lp.rightMargin = 1;
                final TextView tv = new TextView(context);
                tv.setLayoutParams(lp);
                tv.setTextSize(16);
                tv.setText(options[i]);
                tv.setTextColor(context.getResources().getColor(R.color.color_20BE9F));
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.mar_pad_len_12px);
                tv.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
                tv.setSingleLine(true);
                tv.setGravity(Gravity.CENTER);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (dialogClickListener != null)
                            dialogClickListener.confirm(tv.getText().toString());
                    }
                });
                dialogLayout.addView(tv);
                // Every row except the last is followed by a separator, so n options produce n
                // minus 1 lines.
                if (i != len - 1) {
                    if (TextUtils.isEmpty(title) && i == 0) {
                        tv.setBackgroundResource(R.drawable.dialog_item_top_background);
                    } else {
                        tv.setBackgroundResource(R.drawable.dialog_item_middle_background);
                    }
                    // The separator is a 1px-high full-width view filled with the light grey
                    // colour resource.
                    TextView line = new TextView(context);
                    line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    line.setBackgroundResource(R.color.color_F0F0F0);
                    dialogLayout.addView(line);
                } else {
                    tv.setBackgroundResource(R.drawable.dialog_item_bottom_background);
                }
            }
        }
        // The ok view only closes the sheet and never calls the listener.
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams alp = window.getAttributes();
        // The sheet spans the full screen width, sits at the bottom and uses dialogAnim; the width
        // change only takes effect once setAttributes is called after it.
        alp.width = ScreenUtil.getScreenWidthPix(context);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);  //添加动画
        window.setAttributes(alp);
        dialog.show();

        return dialog;
    }

    /**
     * 选择银行卡
     */
    public static Dialog showSelectBankCardDialog(Context context, List<FactorieBankCardListEntity.DataBean> dataList, DialogSelectBankCardClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_factorie_select_bank_card, null);
        dialog.setContentView(view);

        RecyclerView rvCardList = (RecyclerView) view.findViewById(R.id.rv_card_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCardList.setLayoutManager(mLayoutManager);
        // A new adapter is created for every dialog, so no selection or data carries over from an
        // earlier one.
        FactorieSelectBankCardAdapter cardAdapter = new FactorieSelectBankCardAdapter();
        rvCardList.setAdapter(cardAdapter);

        // 监听
        cardAdapter.setNewData(dataList);
        cardAdapter.notifyDataSetChanged();
        // Reports the adapter's item at the tapped position and then dismisses, which is the
        // reverse order of the option list.
        cardAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (dialogClickListener != null) {
                dialogClickListener.onSelectBankCard(cardAdapter.getItem(position));
            }
            dialog.dismiss();
        });

        // 取消按钮
        view.findViewById(R.id.iv_cancle).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // 添加银行卡
        view.findViewById(R.id.iv_add_bank).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.onAddBankCard();
            }
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams alp = window.getAttributes();
        // Width is five sixths of the screen in integer math, for example 1080 * 5 / 6 = 900.
        alp.width = ScreenUtil.getScreenWidthPix(context) * 5 / 6;
        // With three or more cards the window height is fixed at half the screen so the list
        // scrolls inside it; with fewer cards the height is left as the window already has it.
        if (dataList.size() >= 3) {
            alp.height = ScreenUtil.getScreenHeightPix(context) / 2;
        }
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnim);  //添加动画
        window.setAttributes(alp);
        dialog.show();

        return dialog;
    }

    /**
     * 取消订单弹窗
     */
    public static Dialog cancelOrderDialog(Context context, DialogCancelOrderClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_factorie_cancel_order, null);
        dialog.setContentView(view);
        EditText tvCancelInfo = (EditText) view.findViewById(R.id.tv_cancel_info);
        TextView tvCancelNum = (TextView) view.findViewById(R.id.tv_cancel_num);
        tvCancelInfo.addTextChangedListener(new TextWatcher() {
            // These watcher fields live as long as the dialog's text field; wordNum always ends up
            // being the same text as the Editable seen in afterTextChanged.
            private int num = 0;//记录字数
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is recomputed from scratch on every change, so it always shows the
                // current length, such as 12/45.
                num = 0;
                num += s.length();
                tvCancelNum.setText(num + "/45");
                //限制字数
                selectionStart = tvCancelInfo.getSelectionStart();
                selectionEnd = tvCancelInfo.getSelectionEnd();
                if (wordNum.length() > 45) {
                    // Removes the characters over the limit just before the cursor, undoing the
                    // input that crossed the limit.
                    int over = s.length() - 45;
                    // Example: with 44 characters and the cursor at the end, pasting 3 gives
                    // length 47 and cursor 47, so over is 2 and from is 45. Characters 45 to 47
                    // are deleted, leaving 45, and the cursor goes back to 45. The Math.max keeps
                    // from at zero or above when the cursor is near the start.
                    int from = Math.max(0, selectionEnd - over);
                    s.delete(from, from + over);
                    // The target offset is saved before setText because setText resets the
                    // selection. The nested watcher calls triggered by delete and setText see
                    // exactly 45 characters, so they only refresh the counter and do not trim
                    // again.
                    int i = from;
                    tvCancelInfo.setText(s);
                    tvCancelInfo.setSelection(i);
                }
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            // 确认回调
            if (dialogClickListener != null) {
                // Unlike the refusal dialog, an empty or blank reason is still passed on, as an
                // empty string after trimming.
                dialogClickListener.confirm(tvCancelInfo.getText().toString().trim());
            }
            dialog.dismiss();
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams alp = window.getAttributes();
        // Only the height is set here, to one third of the screen; width and gravity are left as
        // the window already has them.
        alp.height = ScreenUtil.getScreenHeightPix(context) / 3;
        window.setWindowAnimations(R.style.dialogAnim);  //添加动画
        window.setAttributes(alp);
        dialog.show();

        return dialog;
    }

    /**
     * 交易类型选择
     */
    public static Dialog transactionTypeDialog(Context context, DialogTransactionTypeClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_factorie_transaction_type, null);
        dialog.setContentView(view);

        RecyclerView rvBanner = (RecyclerView) view.findViewById(R.id.rv_type);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBanner.setLayoutManager(mLayoutManager);
        FactorieTransactionTypeAdapter typeAdapter = new FactorieTransactionTypeAdapter();
        rvBanner.setAdapter(typeAdapter);

        // The labels are built in code in this order, so positions 0 to 3 map to them directly and
        // the type numbers below depend on this order.
        List<String> typeList = new ArrayList<>();
        typeList.add("全部交易类型");
        typeList.add("提现");
        typeList.add("兑换");
        typeList.add("订单收入");
        typeAdapter.setNewData(typeList);
        typeAdapter.notifyDataSetChanged();
        typeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            String s = typeAdapter.getItem(position);
            // 第一项“全部交易类型”对应 -1，其余类型取其位置
            int type = -1;
            // Example: tapping the third label, at position 2, reports type 2, while the first
            // label reports -1. Reordering or inserting labels shifts every type number after it.
            switch (position) {
                case 0:
                    type = -1;
                    break;
                default:
                    type = position;
                    break;
            }
            if (dialogClickListener != null) {
                dialogClickListener.onTransactionType(position, s, type);
            }
            dialog.dismiss();
        });

        // The ok view closes the sheet without reporting a type.
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams alp = window.getAttributes();
        alp.width = ScreenUtil.getScreenWidthPix(context);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);  //添加动画
        window.setAttributes(alp);
        dialog.show();

        return dialog;
    }

    /**
     * Public entry for the share sheet, delegating unchanged to ShowShareDialog.
     */
    public static Dialog showShareDialog(Context context, boolean showWx, boolean showCircle, boolean showQQ, boolean showDY, DialogShareClickListener dialogClickListener) {
        return ShowShareDialog(context, showWx, showCircle, showQQ, showDY, dialogClickListener);
    }


    /**
     * Shows only the share targets whose flags are true and reports the tapped one as a SHARE_
     * constant. The cancel view only closes the sheet.
     */
    private static Dialog ShowShareDialog(final Context context, boolean showWx, boolean showCircle, boolean showQQ, boolean showDY,
                                          final DialogShareClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_view, null);
        dialog.setContentView(view);
        View share_2_wx = view.findViewById(R.id.share_2_wx);
        View share_2_circle = view.findViewById(R.id.share_2_circle);
        View share_2_qq = view.findViewById(R.id.share_2_qq);
        View share_2_douyin = view.findViewById(R.id.share_2_douyin);

        // Each visible target gets a quarter of the screen width minus 20dp; for example a 1080px
        // screen with dip2px(20) returning 60 gives (1080 - 60) / 4 = 255px. Hidden targets are
        // GONE, so fewer targets keep this fixed width rather than spreading out.
        int itemWidth = (ScreenUtil.getScreenWidthPix(context) - ScreenUtil.dip2px(context, 20)) / 4;
        if (showWx) {
            share_2_wx.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            share_2_wx.setLayoutParams(lp);
            share_2_wx.setOnClickListener(v -> {
                // Each target dismisses the sheet before reporting, so the listener runs after the
                // dismiss call.
                dialog.dismiss();
                if (dialogClickListener != null) {
                    dialogClickListener.share(DialogShareClickListener.SHARE_WX);
                }
            });
        } else {
            share_2_wx.setVisibility(View.GONE);
        }
        if (showCircle) {
            share_2_circle.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            share_2_circle.setLayoutParams(lp);
            share_2_circle.setOnClickListener(v -> {
                dialog.dismiss();
                if (dialogClickListener != null) {
                    dialogClickListener.share(DialogShareClickListener.SHARE_CIRCLE);
                }
            });

        } else {
            share_2_circle.setVisibility(View.GONE);
        }
        if (showQQ) {
            share_2_qq.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            share_2_qq.setLayoutParams(lp);
            share_2_qq.setOnClickListener(v -> {
                dialog.dismiss();
                if (dialogClickListener != null) {
                    dialogClickListener.share(DialogShareClickListener.SHARE_QQ);
                }
            });
        } else {
            share_2_qq.setVisibility(View.GONE);
        }
        if (showDY) {
            share_2_douyin.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            share_2_douyin.setLayoutParams(lp);
            share_2_douyin.setOnClickListener(v -> {
                dialog.dismiss();
                if (dialogClickListener != null) {
                    dialogClickListener.share(DialogShareClickListener.SHARE_DY);
                }
            });
        } else {
            share_2_douyin.setVisibility(View.GONE);
        }
        view.findViewById(R.id.dialog_share_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams alp = window.getAttributes();
        // In landscape the full-width sheet takes its width from the height metric rather than the
        // width metric.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            alp.width = ScreenUtil.getScreenHeightPix(context);//横屏手机状态栏在页面左侧，不用考虑状态栏高度
        } else {
            alp.width = ScreenUtil.getScreenWidthPix(context);
        }
        window.setAttributes(alp);

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);  //添加动画
        window.setAttributes(alp);
        dialog.show();

        return dialog;
    }

    /**
     * 拒绝的理由
     */
    public static Dialog reasonsRefusalDialog(Context context, DialogReasonsRefusalClickListener mListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reasons_refusal, null);
        dialog.setContentView(view);

        EditText etReasonsRefusal = view.findViewById(R.id.et_reasons_refusal);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = etReasonsRefusal.getText().toString().trim();
                // Blank or whitespace-only input shows a toast and returns early, leaving the
                // dialog open so the user can type a reason.
                if (TextUtils.isEmpty(s)) {
                    SingleToast.getSingleInstance().showButtomToast("请输入拒绝的理由");
                    return;
                }
                if (mListener != null) {
                    mListener.submit(s);
                }
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams alp = window.getAttributes();
        // The card is the screen's short side minus a 40dp margin, taken from height in landscape
        // and from width in portrait, and it uses the bounce animation.
        int width = ScreenUtil.getScreenWidthPix(context);
        int height = ScreenUtil.getScreenHeightPix(context);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            alp.width = height - ScreenUtil.dip2px(context, 40);//横屏手机状态栏在页面左侧，不用考虑状态栏高度
        } else {
            alp.width = width - ScreenUtil.dip2px(context, 40);
        }
        window.setAttributes(alp);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimBounce);  //添加动画
        window.setAttributes(alp);
        dialog.show();

        return dialog;
    }

    /**
     * Bottom sheet with a call action and a cancel action. Only the call action reaches the
     * listener, and it does so before the dismiss.
     */
    public static Dialog callPhoneDialog(Context context, DialogCallPhoneClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_factorie_call_phone, null);
        dialog.setContentView(view);

        view.findViewById(R.id.tv_call_phone).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.callPhone();
            }
            dialog.dismiss();
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams alp = window.getAttributes();
        alp.width = ScreenUtil.getScreenWidthPix(context);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);  //添加动画
        window.setAttributes(alp);
        dialog.show();

        return dialog;
    }

    /**
     * Public entry for the refund notice, delegating unchanged to ShowFactoryRefund.
     */
    public static Dialog showFactoryRefund(Context context, String refundMoney, CommonDialogs.DialogClickListener dialogClickListener) {
        return ShowFactoryRefund(context, refundMoney, dialogClickListener);
    }

    /**
     * Shows the refund amount with a fixed notice and two actions mapped to confirm and cancel.
     * Because it is neither cancelable nor closed by outside taps, only these two buttons close
     * it.
     */
    public static Dialog ShowFactoryRefund(Context context, String refundMoney, final CommonDialogs.DialogClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_factory_refund, null);
        dialog.setContentView(view);
        TextView moneyTv = (TextView) view.findViewById(R.id.factory_refund_tips);
        TextView moneyNumTv = (TextView) view.findViewById(R.id.factory_refund_money);
        int screenWidthPix = ScreenUtil.getScreenWidthPix(context);

        // 弹窗宽度为屏幕的80%，按582的设计宽度换算边距
        double scale = screenWidthPix * 0.8 / 582;
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.topMargin = (int) (119 * scale);
        moneyTv.setLayoutParams(textViewLayoutParams);

        moneyTv.setText("取消订单后赠送的霍币将收回");
        moneyNumTv.setText(refundMoney);
        LinearLayout llPayList = view.findViewById(R.id.factory_refund_bottom);
        RelativeLayout.LayoutParams paramsLinearLayout = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsLinearLayout.bottomMargin = (int) (scale * 72);
        // The button row is aligned to the bottom edge of the top block and lifted by the scaled
        // margin, so it sits inside that block rather than below it.
        paramsLinearLayout.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.factory_refund_top);
        llPayList.setLayoutParams(paramsLinearLayout);

        view.findViewById(R.id.factory_refund_btn).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.confirm();
            }
            dialog.dismiss();
        });
        // The second button reports cancel and the first reports confirm; both dismiss after the
        // callback.
        view.findViewById(R.id.factory_refund_btn1).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.cancel();
            }
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams alp = window.getAttributes();
        int width;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = ScreenUtil.getScreenHeightPix(context);//横屏手机状态栏在页面左侧，不用考虑状态栏高度
            // The division runs before the multiply, so the width is rounded down to a multiple of
            // 8; for example 1085 / 10 * 8 = 864, the same as for 1080.
            alp.width = width / 10 * 8;
            alp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            width = ScreenUtil.getScreenWidthPix(context);
            alp.width = width / 10 * 8;  //默认80%
            alp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(alp);

        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimBounce);  //添加动画
        window.setAttributes(alp);
        dialog.show();

        return dialog;
    }

    /**
     * Public entry for the payment-success notice with a usage code, delegating unchanged to
     * ShowPaySuccessWithDoctor.
     */
    public static Dialog showPaySuccessWithDoctor(Context context, String code, String money, CommonDialogs.DialogClickListener dialogClickListener) {
        return ShowPaySuccessWithDoctor(context, code, money, dialogClickListener);
    }

    /**
     * 支付成功弹窗，显示视频问诊使用码
     */
    public static Dialog ShowPaySuccessWithDoctor(Context context, String code, String money, final CommonDialogs.DialogClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_factorie_pay_success_with_doctor, null);
        dialog.setContentView(view);

        TextView moneyView = view.findViewById(R.id.factory_money);
        TextView codeView = view.findViewById(R.id.factory_code);
        // The amount passes through FixValues.formatDouble2 before display, while the code is
        // shown after a fixed label.
        moneyView.setText(FixValues.formatDouble2(money));
        codeView.setText("视频问诊使用码：" + code);

        // The first button reports cancel and the second reports confirm. These are the only ways
        // to close the dialog, since back presses and outside taps are both disabled.
        view.findViewById(R.id.pay_f_success_money_btn1).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.cancel();
            }
            dialog.dismiss();
        });

        view.findViewById(R.id.pay_f_success_money_btn2).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.confirm();
            }
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams alp = window.getAttributes();
        int width;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = ScreenUtil.getScreenHeightPix(context);//横屏手机状态栏在页面左侧，不用考虑状态栏高度
            // This dialog takes the full screen width, from the height metric in landscape.
            alp.width = width;
            alp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            width = ScreenUtil.getScreenWidthPix(context);
            alp.width = width;  //默认100%
            alp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(alp);

        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimBounce);  //添加动画
        window.setAttributes(alp);
        dialog.show();

        return dialog;
    }

    /**
     * Public entry for the payment-success notice, delegating unchanged to ShowPaySuccess.
     */
    public static Dialog showPaySuccess(Context context, String time, String money, CommonDialogs.DialogClickListener dialogClickListener) {
        return ShowPaySuccess(context, time, money, dialogClickListener);
    }

    /**
     * 支付成功弹窗
     */
    public static Dialog ShowPaySuccess(Context context, String time, String money, final CommonDialogs.DialogClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_factorie_pay_success_view, null);
        dialog.setContentView(view);

        ImageView mImage = view.findViewById(R.id.pay_success_image);

        TextView moneyView = view.findViewById(R.id.pay_f_success_money);
        LinearLayout llPay = view.findViewById(R.id.pay_f_success_money_tips);
        int screenWidthPix = ScreenUtil.getScreenWidthPix(context);
        // The tips block is placed in proportion to screen width, multiplying before dividing to
        // keep precision. On a 1080px screen it is 1080 * 9 / 33 = 294 high, with a top margin of
        // 1080 * 24 / 33 = 785.
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidthPix * 9 / 33);
        textViewLayoutParams.topMargin = screenWidthPix * 24 / 33;
        llPay.setLayoutParams(textViewLayoutParams);

        // The amount string is shown as given with a fixed unit suffix appended; no formatting is
        // applied here, unlike the variant with a code.
        moneyView.setText(money + "霍币");
        // The image is only set when Glide delivers a GifDrawable. It is set to loop once, so the
        // animation plays a single time and then stops.
        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {
                    GifDrawable drawable = (GifDrawable) resource;
                    drawable.setLoopCount(1);
                    mImage.setImageDrawable(resource);
                    drawable.start();
                }
            }
        };
        // The GIF is requested with asGif and delivered to the target above instead of straight
        // into the ImageView, so the loop count can be set before starting.
        Glide.with(context)
                .asGif()
                .load(R.drawable.gif_pay_success)
                .into(target);

        // Only this button closes the dialog; it reports confirm before dismissing, and there is
        // no cancel path.
        view.findViewById(R.id.pay_f_success_money_btn).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.confirm();
            }
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams alp = window.getAttributes();
        int width;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = ScreenUtil.getScreenHeightPix(context);//横屏手机状态栏在页面左侧，不用考虑状态栏高度
            alp.width = width;
            alp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            width = ScreenUtil.getScreenWidthPix(context);
            alp.width = width;  //默认100%
            alp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(alp);

        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimBounce);  //添加动画
        window.setAttributes(alp);
        dialog.show();

        return dialog;
    }

    /**
     * Public entry for the first-verification notice, delegating unchanged to
     * ShowFirstVerifySuccess.
     */
    public static Dialog showFirstVerifySuccess(Context context, String tips, CommonDialogs.DialogClickListener dialogClickListener) {
        return ShowFirstVerifySuccess(context, tips, dialogClickListener);
    }

    /**
     * 首次认证成功弹窗
     */
    public static Dialog ShowFirstVerifySuccess(Context context, String tips, final CommonDialogs.DialogClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_first_verify_view, null);
        dialog.setContentView(view);
        View tipLayout = view.findViewById(R.id.ll_tips);
        View imageLayout = view.findViewById(R.id.ll_image);
        TextView message = view.findViewById(R.id.tv_tips);
        message.setText(tips);
        int screenWidthPix = ScreenUtil.getScreenWidthPix(context);
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This is evaluated left to right in int math; on a 1080px screen it is 125 * 1080 * 9 /
        // 3350 = 362.
        textViewLayoutParams.topMargin = 125 * screenWidthPix * 9 / 3350;
        tipLayout.setLayoutParams(textViewLayoutParams);

        // The image block is eleven twentieths of the screen width, 594px on a 1080px screen, and
        // is centred horizontally.
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidthPix * 11 / 20, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Same scaling as the tips margin; on a 1080px screen it is 408 * 1080 * 9 / 3350 = 1183.
        imageLayoutParams.topMargin = 408 * screenWidthPix * 9 / 3350;
        imageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageLayout.setLayoutParams(imageLayoutParams);

        // The image acts as the confirm button and reports confirm before dismissing.
        view.findViewById(R.id.image).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.confirm();
            }
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams alp = window.getAttributes();
        int width;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = ScreenUtil.getScreenHeightPix(context);//横屏手机状态栏在页面左侧，不用考虑状态栏高度
            alp.width = width;
            alp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            width = ScreenUtil.getScreenWidthPix(context);
            alp.width = width;  //默认100%
            alp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(alp);

        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimBounce);  //添加动画
        window.setAttributes(alp);
        dialog.show();

        return dialog;
    }

    /**
     * Public entry for the manager variant, delegating unchanged to ShowFirstManagerVerifySuccess.
     */
    public static Dialog showFirstManagerVerifySuccess(Context context, String tips, CommonDialogs.DialogClickListener dialogClickListener) {
        return ShowFirstManagerVerifySuccess(context, tips, dialogClickListener);
    }

    /**
     * 管理员首次认证成功弹窗
     */
    public static Dialog ShowFirstManagerVerifySuccess(Context context, String tips, final CommonDialogs.DialogClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_first_mamager_verify_view, null);
        dialog.setContentView(view);
        View tipLayout = view.findViewById(R.id.ll_tips);
        View imageLayout = view.findViewById(R.id.ll_image);
        TextView message = view.findViewById(R.id.tv_tips);
        message.setText(tips);
        int screenWidthPix = ScreenUtil.getScreenWidthPix(context);
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.topMargin = 125 * screenWidthPix * 9 / 3350;
        tipLayout.setLayoutParams(textViewLayoutParams);

        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidthPix * 11 / 20, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This uses 336 rather than 408, so on a 1080px screen the margin is 336 * 1080 * 9 / 3350
        // = 974 instead of 1183.
        imageLayoutParams.topMargin = 336 * screenWidthPix * 9 / 3350;
        imageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageLayout.setLayoutParams(imageLayoutParams);

        view.findViewById(R.id.image).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.confirm();
            }
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams alp = window.getAttributes();
        int width;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = ScreenUtil.getScreenHeightPix(context);//横屏手机状态栏在页面左侧，不用考虑状态栏高度
            alp.width = width;
            alp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            width = ScreenUtil.getScreenWidthPix(context);
            alp.width = width;  //默认100%
            alp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(alp);

        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimBounce);  //添加动画
        window.setAttributes(alp);
        dialog.show();

        return dialog;
    }

    /**
     * Public entry for the repair-factory type choice, delegating unchanged to ShowChooseFactory.
     */
    public static Dialog showChooseFactory(Context context, CommonDialogs.DialogShareClickListener dialogClickListener) {
        return ShowChooseFactory(context, dialogClickListener);
    }

    /**
     * 选择修理厂类型弹窗
     */
    public static Dialog ShowChooseFactory(Context context, final CommonDialogs.DialogShareClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_factory_type, null);
        dialog.setContentView(view);

        view.findViewById(R.id.fix_choose1).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.share(DialogShareClickListener.SHARE_WX);
            }
            dialog.dismiss();
        });

        view.findViewById(R.id.fix_choose2).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.share(DialogShareClickListener.SHARE_CIRCLE);
            }
            dialog.dismiss();
        });

        // The cancel view only dismisses and does not call the listener.
        view.findViewById(R.id.pay_success_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams alp = window.getAttributes();
        int width;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = ScreenUtil.getScreenHeightPix(context);//横屏手机状态栏在页面左侧，不用考虑状态栏高度
            // The card is four fifths of the screen's short side, for example 1080 * 4 / 5 = 864.
            alp.width = width * 4 / 5;
            alp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            width = ScreenUtil.getScreenWidthPix(context);
            alp.width = width * 4 / 5;
            alp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(alp);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimBounce);  //添加动画
        window.setAttributes(alp);
        dialog.show();

        return dialog;
    }

    /**
     * Public entry for the broker type choice, delegating unchanged to ShowChooseBroker.
     */
    public static Dialog showChooseBroker(Context context, CommonDialogs.DialogShareClickListener dialogClickListener) {
        return ShowChooseBroker(context, dialogClickListener);
    }

    /**
     * 选择经纪人类型弹窗
     */
    public static Dialog ShowChooseBroker(Context context, final CommonDialogs.DialogShareClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_broker_type, null);
        dialog.setContentView(view);

        view.findViewById(R.id.fix_choose1).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.share(DialogShareClickListener.SHARE_WX);
            }
            dialog.dismiss();
        });

        view.findViewById(R.id.fix_choose2).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.share(DialogShareClickListener.SHARE_CIRCLE);
            }
            dialog.dismiss();
        });

        view.findViewById(R.id.pay_success_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams alp = window.getAttributes();
        int width;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = ScreenUtil.getScreenHeightPix(context);//横屏手机状态栏在页面左侧，不用考虑状态栏高度
            alp.width = width * 4 / 5;
            alp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            width = ScreenUtil.getScreenWidthPix(context);
            alp.width = width * 4 / 5;
            alp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(alp);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimBounce);  //添加动画
        window.setAttributes(alp);
        dialog.show();

        return dialog;
    }

    /**
     * Callback for the bank card dialog: either the adapter item that was tapped, or a request to
     * add a card.
     */
    public interface DialogSelectBankCardClickListener {
        void onSelectBankCard(FactorieBankCardListEntity.DataBean data);

        void onAddBankCard();
    }

    public interface DialogCancelOrderClickListener {
        /**
         * Receives the trimmed reason, which may be empty and is at most 45 characters.
         */
        void confirm(String msg);
    }

    public interface DialogCallPhoneClickListener {
        void callPhone();
    }

    public interface DialogTransactionTypeClickListener {
        /**
         * Position is the row tapped, s is that row's label, and type is -1 for the first row and
         * equal to position otherwise.
         */
        void onTransactionType(int position, String s, int type);
    }

    public interface DialogItemClickListener {
        /**
         * Receives the displayed text of the tapped option, not its index.
         */
        void confirm(String msg);
    }

    public interface DialogShareClickListener {
        /**
         * The numbers 1 to 4 identify share targets; the two choice dialogs reuse 1 and 2 for
         * their first and second choices.
         */
        int SHARE_WX = 0x01;
        int SHARE_CIRCLE = 0x02;
        int SHARE_DY = 0x03;
        int SHARE_QQ = 0x04;

        void cancel();

        void share(int type);
    }

    public interface DialogApplyCarClickListener {
        void goToSettlement();
    }

    /**
     * 拒绝的理由
     */
    public interface DialogReasonsRefusalClickListener {
        /**
         * Receives the trimmed reason, which is only delivered when it is non-blank.
         */
        void submit(String reason);
    }

    public interface DialogReplenishImmediately {
        void replenishImmediately(String serverType, int serverNumOne, FctorieInventoryEntity serverNumTwo);
    }


}
