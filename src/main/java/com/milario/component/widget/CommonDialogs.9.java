package com.milario.component.widget;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.SingleToast;
import com.milario.model.bean.GoodsDetailEntity;
import com.milario.model.entity.CouponsEntity;
import com.milario.model.entity.JdGoodsOption;
import com.milario.model.entity.SelectPickerEntity;
import com.milario.model.entity.SpecItemEntity;
import com.milario.model.entity.SpecsList;
import com.milario.wxapi.NoUnderlineSpan;

/**
 * These are static builders for app dialogs, plus the callback interfaces they and other screens
 * use. Every builder shows the dialog before returning.
 */
public class CommonDialogs {

    /**
     * 通用提示信息。主要是弹框提示
     *
     * @param context           上下文
     * @param point             提示标题
     * @param content           提示内容
     * @param confirm           按钮文字 默认：确定
     * @param cancel            按钮文字
     * @param btnType           按钮个数 2表示1个按钮 其他表示2个按钮
     * @param dialogClickListener 点击回调
     */
    public static Dialog ShowDialogNewOneBtnFa(Context context, String point, String content, String confirm, String cancel, final DialogClickListener dialogClickListener, int btnType) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        // Setting this to true also makes the dialog cancelable, so the setCancelable(false) above
        // is overridden. Back and an outside touch both close it, and neither calls the listener.
        dialog.setCanceledOnTouchOutside(true);

        String oneOk = confirm, twoCancel = cancel, twoContent = content, onePoint = point;
        View notice = LayoutInflater.from(context).inflate(R.layout.dialog_new_one_btn, null);
        dialog.setContentView(notice);
        if (TextUtils.isEmpty(point)) {
            ((TextView) notice.findViewById(R.id.point)).setVisibility(View.GONE);
        } else {
            ((TextView) notice.findViewById(R.id.point)).setText(onePoint);
        }
        // content must not be null. Only text containing "font" or "<p>" is parsed as HTML. Any
        // other markup shows literally, and plain text is centred horizontally.
        if (content.contains("font") || content.contains("<p>")) {
            ((TextView) notice.findViewById(R.id.toast)).setText(Html.fromHtml(twoContent));
        } else {
            ((TextView) notice.findViewById(R.id.toast)).setText(twoContent);
            ((TextView) notice.findViewById(R.id.toast)).setGravity(Gravity.CENTER_HORIZONTAL);
        }
        if (TextUtils.isEmpty(oneOk)) {
            oneOk = context.getResources().getString(R.string.sure);
        }
        // Only 2 gives the single one_ok button. Any other value fills the two-button pair, hides
        // one_ok and shows the divider.
        if (btnType == 2) {
            ((TextView) notice.findViewById(R.id.one_ok)).setText(oneOk);
        } else {
            ((TextView) notice.findViewById(R.id.two_confirm)).setText(oneOk);
            ((TextView) notice.findViewById(R.id.two_confirm)).setTextColor(context.getResources().getColor(R.color.color_333));
            ((TextView) notice.findViewById(R.id.two_cancel)).setTextColor(context.getResources().getColor(R.color.color_333));
            ((TextView) notice.findViewById(R.id.two_cancel)).setText(twoCancel);
            notice.findViewById(R.id.one_ok).setVisibility(View.GONE);
            notice.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
        // Each button dismisses first and then calls back. A null listener just closes the dialog.
        notice.findViewById(R.id.two_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (null != dialogClickListener)
                    dialogClickListener.cancel();
            }
        });
        notice.findViewById(R.id.two_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != dialogClickListener)
                    dialogClickListener.confirm();
            }
        });
        notice.findViewById(R.id.one_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != dialogClickListener)
                    dialogClickListener.confirm();
            }
        });
        Window window = dialog.getWindow();
        LayoutParams attrs = window.getAttributes();
        Configuration mConfiguration = context.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            // The landscape branch uses the height and the portrait branch the width. Integer
            // division truncates before the multiply, so 1085 gives 108 * 8 = 864, not 868.
            attrs.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            attrs.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setAttributes(attrs);
        window.setWindowAnimations(R.style.dialogAnimBounce);
        dialog.show();
        return dialog;
    }

    /**
     * 通用提示信息。主要是弹框提示
     *
     * @param context           上下文
     * @param point             提示标题
     * @param content           提示内容
     * @param confirm           按钮文字 默认：确定
     * @param cancel            按钮文字
     * @param btnType           按钮个数 2表示1个按钮 其他表示2个按钮
     * @param dialogClickListener 点击回调
     */
    public static Dialog ShowDialogNewOneBtnClient(Context context, String point, String content, String confirm, String cancel, final DialogClickListener dialogClickListener, int btnType) {
        // This is the same flow as ShowDialogNewOneBtnFa on another layout. In two-button mode,
        // confirm text is white and both divider and line are hidden.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        String oneOk = confirm, twoCancel = cancel, twoContent = content, onePoint = point;
        View notice = LayoutInflater.from(context).inflate(R.layout.dialog_new_one_btn_client, null);
        dialog.setContentView(notice);
        if (TextUtils.isEmpty(point)) {
            ((TextView) notice.findViewById(R.id.point)).setVisibility(View.GONE);
        } else {
            ((TextView) notice.findViewById(R.id.point)).setText(onePoint);
        }
        if (content.contains("font") || content.contains("<p>")) {
            ((TextView) notice.findViewById(R.id.toast)).setText(Html.fromHtml(twoContent));
        } else {
            ((TextView) notice.findViewById(R.id.toast)).setText(twoContent);
            ((TextView) notice.findViewById(R.id.toast)).setGravity(Gravity.CENTER_HORIZONTAL);
        }
        if (TextUtils.isEmpty(oneOk)) {
            oneOk = context.getResources().getString(R.string.sure);
        }
        if (btnType == 2) {
            ((TextView) notice.findViewById(R.id.one_ok)).setText(oneOk);
        } else {
            ((TextView) notice.findViewById(R.id.two_confirm)).setText(oneOk);
            ((TextView) notice.findViewById(R.id.two_confirm)).setTextColor(context.getResources().getColor(R.color.common_color_white));
            ((TextView) notice.findViewById(R.id.two_cancel)).setTextColor(context.getResources().getColor(R.color.color_333));
            ((TextView) notice.findViewById(R.id.two_cancel)).setText(twoCancel);
            notice.findViewById(R.id.one_ok).setVisibility(View.GONE);
            notice.findViewById(R.id.divider).setVisibility(View.GONE);
            notice.findViewById(R.id.line).setVisibility(View.GONE);
        }
        notice.findViewById(R.id.two_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (null != dialogClickListener)
                    dialogClickListener.cancel();
            }
        });
        notice.findViewById(R.id.two_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != dialogClickListener)
                    dialogClickListener.confirm();
            }
        });
        notice.findViewById(R.id.one_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != dialogClickListener)
                    dialogClickListener.confirm();
            }
        });
        Window window = dialog.getWindow();
        LayoutParams attrs = window.getAttributes();
        Configuration mConfiguration = context.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            attrs.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            attrs.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setAttributes(attrs);
        window.setWindowAnimations(R.style.dialogAnimBounce);
        dialog.show();
        return dialog;
    }

    /**
     * 显示生活缴费界面
     *
     * @param activity 当前界面
     * @param point    消息
     * @param money    金额
     */
    public static Dialog showLifeInputPwDialog(Context activity, String point, String money, DialogItemClickListener listener) {
        // This public entry point forwards to the private builder.
        return ShowLifeInputPwDialog(activity, point, money, listener);
    }

    private static Dialog ShowLifeInputPwDialog(Context activity, String point, String money, DialogItemClickListener listener) {
        Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.setCancelable(false);
        // After this and the next line the dialog can be closed by back or by an outside touch.
        // Neither path calls the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_life_life_pay_paasword, null);
        dialog.setContentView(view);

        TextView _point = (TextView) view.findViewById(R.id.dialog_life_pay_password_point);
        TextView _money = (TextView) view.findViewById(R.id.dialog_life_pay_password_money);
        _point.setText(point);
        // money is shown as given, with only the currency sign in front. No formatting or rounding
        // is done here.
        _money.setText("¥" + money);
        PasswordView _EditText = (PasswordView) view.findViewById(R.id.dialog_life_password_edt);
        TextView _Txt_PPW = (TextView) view.findViewById(R.id.dialog_life_set_password);


        TextView _key1 = (TextView) view.findViewById(R.id.key1);
        TextView _key2 = (TextView) view.findViewById(R.id.key2);
        TextView _key3 = (TextView) view.findViewById(R.id.key3);
        TextView _key4 = (TextView) view.findViewById(R.id.key4);
        TextView _key5 = (TextView) view.findViewById(R.id.key5);
        TextView _key6 = (TextView) view.findViewById(R.id.key6);
        TextView _key7 = (TextView) view.findViewById(R.id.key7);
        TextView _key8 = (TextView) view.findViewById(R.id.key8);
        TextView _key9 = (TextView) view.findViewById(R.id.key9);
        TextView _key0 = (TextView) view.findViewById(R.id.key0);
        ImageView _delkey = (ImageView) view.findViewById(R.id.key_del);


        /**取消密码
         * **/
        view.findViewById(R.id.dialog_life_cancel).setOnClickListener(
                view1 -> {
                    dialog.dismiss();
                }
        );
        /**
         * 确定缴费
         */
        view.findViewById(R.id.dialog_life_confirm).setOnClickListener(
                view12 -> {
                    // The confirm check reads the mirror TextView, not the PasswordView. Any key
                    // handler that skips the copy would leave it stale. Only fewer than 6
                    // characters is rejected here.
                    String value = _Txt_PPW.getText().toString();
                    if (value.length() < 6) {
                        SingleToast.getSingleInstance().showButtomToast("请输入6位数字密码");
                        return;
                    }
                    if (null != listener) {
                        // Unlike the message dialogs, the listener runs before dismiss. It
                        // receives the digits only after the length check passes.
                        listener.confirm(value);
                    }
                    dialog.dismiss();
                }
        );

        _key1.setOnClickListener(
                (View v) -> {
                    // Each key appends to the PasswordView and then copies its whole text into the
                    // mirror, so the mirror always matches after any key or delete.
                    _EditText.addPassword("1");
                    _Txt_PPW.setText(_EditText.getText());
                }
        );

        _key2.setOnClickListener(
                view14 -> {
                    _EditText.addPassword("2");
                    _Txt_PPW.setText(_EditText.getText());
                }
        );
        _key3.setOnClickListener(
                v -> {
                    _EditText.addPassword("3");
                    _Txt_PPW.setText(_EditText.getText());
                }
        );
        _key4.setOnClickListener(
                v -> {
                    _EditText.addPassword("4");
                    _Txt_PPW.setText(_EditText.getText());
                }
        );
        _key5.setOnClickListener(
                view13 -> {
                    _EditText.addPassword("5");
                    _Txt_PPW.setText(_EditText.getText());
                }
        );
        _key6.setOnClickListener(
                v -> {
                    _EditText.addPassword("6");
                    _Txt_PPW.setText(_EditText.getText());
                }
        );
        _key7.setOnClickListener(
                v -> {
                    _EditText.addPassword("7");
                    _Txt_PPW.setText(_EditText.getText());
                }
        );
        _key8.setOnClickListener(
                view16 -> {
                    _EditText.addPassword("8");
                    _Txt_PPW.setText(_EditText.getText());
                }
        );
        _key9.setOnClickListener(
                v -> {
                    _EditText.addPassword("9");
                    _Txt_PPW.setText(_EditText.getText());
                }
        );
        _key0.setOnClickListener(
                v -> {
                    _EditText.addPassword("0");
                    _Txt_PPW.setText(_EditText.getText());
                }
        );
        _delkey.setOnClickListener(
                v -> {
                    _EditText.deletePassword();
                    _Txt_PPW.setText(_EditText.getText());
                }
        );
        Window window = dialog.getWindow();
        LayoutParams attrs = window.getAttributes();
        // The pad spans the full screen width and sits at the bottom, unlike the 80% centred
        // message dialogs.
        attrs.width = ScreenUtil.getScreenWidthPix(activity);
        window.setAttributes(attrs);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(attrs);
        dialog.show();
        return dialog;
    }

    /**
     * This dialog is not cancelable and ignores outside touches, so it closes only through its two
     * buttons. A link tap calls linkCallback but leaves the dialog open.
     */
    public static void showPrivateDialogOne(Activity activity, final SimpleCallback2 callback, SimpleCallback linkCallback) {
        final Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_private_one);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final TextView mBtnConfirm = (TextView) dialog.findViewById(R.id.btn_confirm);
        final TextView mBtnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView tvContent = (TextView) dialog.findViewById(R.id.content);

        // A transparent highlight stops a tapped link from keeping a coloured background.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        String text = activity.getString(R.string.eml_private_rules);


        SpannableString ss = new SpannableString(text);
        // Both links report the same arguments, so linkCallback cannot tell which one was tapped.
        NoUnderlineSpan link1 = new NoUnderlineSpan() {
            @Override
            public void onClick(View widget) {

                if (linkCallback != null) {
                    linkCallback.onConfirmClick(dialog, "");
                }
            }
        };
        NoUnderlineSpan link2 = new NoUnderlineSpan() {
            @Override
            public void onClick(View widget) {

                if (linkCallback != null) {
                    linkCallback.onConfirmClick(dialog, "");
                }
            }
        };
        // These offsets are character indices into R.string.eml_private_rules. They must be moved
        // whenever that string changes, because setSpan throws IndexOutOfBoundsException once an
        // end passes the text length. Both ends are inclusive, so text typed right at a boundary
        // joins the link.
        ss.setSpan(link1, 35, 41, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(link2, 105, 111, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(ss);
        // Spans only receive clicks when the text view uses LinkMovementMethod.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // A single listener serves both buttons and tells them apart by id. Any id other than
        // btn_confirm counts as cancel. callback must not be null.
        OnClickListener listener = v -> {
            if (v.getId() == R.id.btn_confirm) {
                dialog.dismiss();
                callback.onConfirmClick(dialog, "");
            } else {
                dialog.dismiss();
                callback.onCancelClick();
            }
        };
        mBtnConfirm.setOnClickListener(listener);
        mBtnCancel.setOnClickListener(listener);

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // 设置窗口宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        Configuration mConfiguration = activity.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            // Dividing by a double keeps the fraction until the final cast, so 1085 gives 759.5,
            // which becomes 759 (70%).
            lp.width = (int) (ScreenUtil.getScreenHeightPix(activity) / 10d * 7);
        } else {
            lp.width = (int) (ScreenUtil.getScreenWidthPix(activity) / 10d * 7);
        }
        lp.gravity = Gravity.CENTER;
        // 设置窗口位置
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * This reuses the first layout with plain text and no links. Only the button labels and the
     * message change.
     */
    public static void showPrivateDialogTwo(Activity activity, final SimpleCallback2 callback) {
        final Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_private_one);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final TextView mBtnConfirm = (TextView) dialog.findViewById(R.id.btn_confirm);
        final TextView mBtnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView tvContent = (TextView) dialog.findViewById(R.id.content);

        tvContent.setText(activity.getString(R.string.eml_private_rules_again));
        mBtnConfirm.setText("同意");
        mBtnCancel.setText("拒绝并退出");

        OnClickListener listener = v -> {
            if (v.getId() == R.id.btn_confirm) {
                dialog.dismiss();
                callback.onConfirmClick(dialog, "");
            } else {
                dialog.dismiss();
                callback.onCancelClick();
            }
        };
        mBtnConfirm.setOnClickListener(listener);
        mBtnCancel.setOnClickListener(listener);

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // 设置窗口宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        Configuration mConfiguration = activity.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = (int) (ScreenUtil.getScreenHeightPix(activity) / 10d * 7);
        } else {
            lp.width = (int) (ScreenUtil.getScreenWidthPix(activity) / 10d * 7);
        }
        lp.gravity = Gravity.CENTER;
        // 设置窗口位置
        window.setAttributes(lp);
        dialog.show();
    }

    public interface DialogPromotionListener {
        void promotionDialog(GoodsDetailEntity.PromotionBean promotionBean);
    }

    public interface DialogJDGoodsPicker {
        void dialogGoodsPicker(JdGoodsOption option);
    }

    public interface DialogGoodsPicker {
        void dialogGoodsPicker(SelectPickerEntity option);
    }

    public interface DialogKeyBoardClickListener {
        void input(String s);
        void del();
    }

    public interface DialogClickListener {
        void cancel();

        void confirm();
    }

    public interface DialogResultClickListener {
        void cancel();

        void confirm(String result);
    }

    public interface DialogUpdateVersionClickListener {
        void cancel();

        void confirm(String version);
    }

    public interface DialogPayClickListener {
        /**
         * These are the values passed to confirm(int paymentType).
         */
        int Crash = 1;
        int Code = 2;

        void confirm(int paymentType);

        void cancel();
    }

    public interface DialogShareClickListener {
        /**
         * These are the values passed to share(int).
         */
        int SHARE_WX = 1;
        int SHARE_CIRCLE = 2;
        int SHARE_DY = 3;
        int SHARE_QQ = 4;

        void share(int shareType);

        void cancel();
    }

    public interface DialogShareWXClickListener {
        /**
         * This 4 is the same number as SHARE_QQ in DialogShareClickListener. Share types are
         * therefore not interchangeable between the two interfaces.
         */
        int SHARE_WX = 4;

        void share(int shareType);

        void cancel();
    }

    public interface DialogCancelOrderClickListener {
        void confirm(String s, int i);

        void cancel();
    }

    public interface DialogCouponsListener {
        void confirm(CouponsEntity entity);

        void cancel();
    }

    public interface DialogSpecListener {
        void confirm(SpecItemEntity[] spec, int num, SpecsList.OptionItem option, int position);

        void cancel();
    }


    public interface DialogCalendarClickListener {
        void confirm(String start, String end);

        void cancel();
    }


    /**
     * There is no cancel callback. Closing the pad without confirming reports nothing.
     */
    public interface DialogItemClickListener {
        void confirm(String payword);

    }

    //弹出框输入 身份证信息
    public interface DialogIdentifyItemClickListener {
        void confirm(String name, int position);

        void cancel();
    }

    /**
     * value is always "" from the privacy dialogs in this class.
     */
    public interface SimpleCallback {
        void onConfirmClick(Dialog dialog, String value);
    }

    /**
     * This adds the refusal path used by the privacy dialogs' cancel button.
     */
    public interface SimpleCallback2 extends SimpleCallback {
        void onCancelClick();
    }
}
