package com.milario.component.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.rx.RxTimer;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.widget.captcha.Captcha;
import com.milario.model.entity.AppVersion;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;

public class CommonDialogs {
    /**
     * 更新版本
     */
    public interface DialogUpdateVersionClickListener {

        void confirm(String version);

        void cancel();
    }

    /**
     * Builds and shows the update prompt, which cannot be closed with back or an outside tap. The
     * caller gets the dialog already showing.
     */
    private static Dialog UpdateVersion(Context context, AppVersion appVersion, DialogUpdateVersionClickListener clickListener){
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);
        dialog.setContentView(view);
        TextView view1 = view.findViewById(R.id.ok_update);
        ImageView cancel = view.findViewById(R.id.no_update);
        TextView version = view.findViewById(R.id.update_version);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Integer division comes first, so the width is floored to a multiple of 8 tenths: both
        // 1080 and 1085 give 864.
        int parentW=(int)8*(ScreenUtil.getScreenWidthPix(context)/10);
        int parentH=parentW*132;
        double myW=126.5;
        int myH=60;
        // Positions the version label as if on a 275 by 132 design, with the label's left edge at
        // 126.5 and its top at 60, scaled to the real dialog width. For a 1080 px wide screen,
        // parentW is 8 * 108 = 864, so the left margin is 864 * 126.5 / 275 = 397.
        double marginLeft=parentW*myW;
        marginLeft=marginLeft/275;//以275为标准宽度 算 居中显示后的margineft
        p.leftMargin=(int)marginLeft;
        // parentH holds parentW * 132, so dividing by 275.0 gives the scaled dialog height. With
        // parentW 864 this is 414.72, cut to 414, times 60 is 24840, and / 132 gives a top margin
        // of 188. The int cast happens before the multiply, so up to 59 px are lost before the
        // final division.
        int marginTop=(int)(parentH/275.0)*myH;
        marginTop=marginTop/132;
        p.topMargin=marginTop;
        version.setLayoutParams(p);
        version.setText(String.format("V%s", FixValues.fixStr2(appVersion.versions)));
        TextView updateContent = view.findViewById(R.id.update_content);
        if (TextUtils.isEmpty(appVersion.vcon)){
            updateContent.setText("修复若干Bug");
        } else {
            updateContent.setText(appVersion.vcon);
        }
        // Status 1 hides the close icon so the user can only confirm. Status 0 shows it. Any other
        // value leaves the visibility set in the layout.
        if (appVersion.status==1) {
            cancel.setVisibility(View.GONE);
        }else if (appVersion.status==0) {
            cancel.setVisibility(View.VISIBLE);
        }
        view1.setOnClickListener(v -> {
            if (clickListener!=null)
                clickListener.confirm("1");
            dialog.dismiss();
        });
        // The close icon also reports through confirm, with "-1" rather than "1", so listeners
        // tell the two buttons apart only by this argument; cancel() is never called here.
        cancel.setOnClickListener(v -> {
            if (clickListener!=null)
                clickListener.confirm("-1");
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // In landscape the width comes from getScreenHeightPix instead of the width. Either way it
        // is 80 percent of that value, floored as above.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            attributes.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }

    public interface DialogClickListener {

        void confirm();

        void cancel();
    }

    public interface DialogItemClickListener {

        void confirm(String data);
    }

    /**
     * 支付成功
     */
    public static Dialog showPaySuccess(Context context,String url,String price,DialogClickListener clickListener){
        return ShowPaySuccess(context,url,price,clickListener);
    }

    public static Dialog showPaySuccessAndShare(Context context,DialogClickListener clickListener) {
        return ShowPaySuccessAndShare(context,clickListener);
    }

    /**
     * Shows the payment result with the amount text and a remote image loaded into it. Tapping the
     * image confirms.
     */
    public static Dialog ShowPaySuccess(Context context,String url,String price,DialogClickListener clickListener){
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_success_view, null);
        dialog.setContentView(view);
        ImageView imageView = view.findViewById(R.id.pay_success_image);
        TextView price_str = view.findViewById(R.id.pay_success_money);
        price_str.setText(price);
        // A failed image load shows the same bitmap as the placeholder, so the dialog never shows
        // an empty image.
        RequestOptions transform = new RequestOptions()
                .placeholder(R.mipmap.bg_pay_success_before)
                .error(R.mipmap.bg_pay_success_before);
        Glide.with(context)
                .load(url)
                .apply(transform)
                .into(imageView);
        view.findViewById(R.id.pay_success_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Only a tap on the image confirms. The close button at 138 dismisses with no callback.
        imageView.setOnClickListener(v -> {
            if (clickListener!=null) clickListener.confirm();
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The pay-success dialogs span the full screen dimension and wrap their height, unlike the
        // 80 percent dialogs.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = ScreenUtil.getScreenHeightPix(context);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            attributes.width = ScreenUtil.getScreenWidthPix(context);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        //添加动画
        window.setWindowAnimations(R.style.dialogAnimBounce);
        //设置dialog布局
        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }


    private static Dialog ShowPaySuccessAndShare(Context context, DialogClickListener clickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_success_and_share_view, null);
        dialog.setContentView(view);
        ImageView text=view.findViewById(R.id.pay_f_success_money);
        ImageView btn=view.findViewById(R.id.pay_f_success_money_btn);
        // Both images grow from 30 percent to full size together over 500 ms. The animation is
        // started before show().
        ObjectAnimator textSX = ObjectAnimator.ofFloat(text, "scaleX", 0.3f, 1f);
        ObjectAnimator textSY = ObjectAnimator.ofFloat(text, "scaleY", 0.3f, 1f);
        ObjectAnimator btnSX=ObjectAnimator.ofFloat(btn,"scaleX",0.3f,1f);
        ObjectAnimator btnSY=ObjectAnimator.ofFloat(btn,"scaleY",0.3f,1f);
        AnimatorSet animatorSet=new AnimatorSet();
        animatorSet.playTogether(textSX,textSY,btnSX,btnSY);
        animatorSet.setDuration(500);
        animatorSet.start();
        view.findViewById(R.id.pay_success_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        text.setOnClickListener(v -> {
            if (clickListener!=null) clickListener.confirm();
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = ScreenUtil.getScreenHeightPix(context);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            attributes.width = ScreenUtil.getScreenWidthPix(context);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        //添加动画
        window.setWindowAnimations(R.style.dialogAnimBounce);
        //设置dialog布局
        window.setAttributes(attributes);
        dialog.show();
        return dialog;

    }

    /**
     * 支付选择
     */
    public interface DialogPayClickListener {
        int Crash=1;
        int Code=2;
        void confirm(int type);

        void cancel();
    }

    public static Dialog showChoosePayType(Context context,DialogPayClickListener clickListener){
        return ShowChoosePayType(context,clickListener);
    }

    public static Dialog ShowChoosePayType(Context context,DialogPayClickListener clickListener){
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_pay_type, null);
        dialog.setContentView(view);
        // The listener receives DialogPayClickListener.Crash or Code. Cancel at 237 only
        // dismisses, and cancel() is never called.
        view.findViewById(R.id.dialog_crash).setOnClickListener(v -> {
            if (clickListener!=null) clickListener.confirm(DialogPayClickListener.Crash);
            dialog.dismiss();
        });
        view.findViewById(R.id.dialog_code).setOnClickListener(v -> {
            if (clickListener!=null) clickListener.confirm(DialogPayClickListener.Code);
            dialog.dismiss();
        });
        view.findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            attributes.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        //添加动画
        window.setWindowAnimations(R.style.dialogAnimBounce);
        //设置dialog布局
        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }

    /**
     * 兑换成功
     */
    public static Dialog showConvertSuccess(Context context,String price,DialogClickListener clickListener){
        return ShowConvertSuccess(context,price,clickListener);
    }

    /**
     * Shows the points credited, then closes by itself after a three-tick countdown unless the
     * button closes it first.
     */
    public static Dialog ShowConvertSuccess(Context context,String price, DialogClickListener clickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_convert_success, null);
        dialog.setContentView(view);
        TextView priceText=view.findViewById(R.id.dialog_convert_score);
        TextView cancel=view.findViewById(R.id.dialog_cancel_tv);
        // A null price is shown as the text "null" through string concatenation.
        priceText.setText(price+"积分已经放入您帐户");
        view.findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
            if (clickListener!=null) clickListener.confirm();
            dialog.dismiss();
        });
        // The countdown starts only once the dialog is shown. The label starts at 3 and reads 3 -
        // number on each tick. At tick 3 the dialog confirms and closes by itself.
        final RxTimer timer = new RxTimer();
        dialog.setOnShowListener(dialog1 -> {
            if (timer != null) {
                cancel.setText(String.format(context.getResources().getString(R.string.doctor_video_convert_str), 3));
                timer.interval(1, number -> {
                    if (number >= 3) {
                        timer.cancel();
                        if (clickListener != null) clickListener.confirm();
                        dialog.dismiss();
                    } else {
                        cancel.setText(String.format(context.getResources().getString(R.string.doctor_video_convert_str), 3 - (int) number));

                    }
                });
            }
        });
        // Any dismissal cancels the countdown, including the button at 273. So once the button has
        // confirmed, the auto-close cannot call confirm a second time.
        dialog.setOnDismissListener(dialog12 -> {
            if (timer != null){
                try {
                    timer.cancel();
                } catch (Exception e){
                }
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            attributes.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        //添加动画
        window.setWindowAnimations(R.style.dialogAnimBounce);
        //设置dialog布局
        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }

    /**
     * 验证
     */
    public static Dialog showVerifyDialog(Context context, DialogClickListener clickListener){
       return ShowVerifyDialog(context,clickListener);
    }

    /**
     * Wraps a Captcha. Success confirms and closes. Each failure refreshes the image. Too many
     * failures close the dialog without telling the listener.
     */
    public static Dialog ShowVerifyDialog(Context context, DialogClickListener clickListener){
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_verify_dialog, null);
        dialog.setContentView(view);
        RxTimer rxTimer=new RxTimer();
        // Closing stops any pending background refresh before dismissing, and the listener is not
        // told.
        view.findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
            if (rxTimer != null){
                try {
                    rxTimer.cancel();
                } catch (Exception e){
                }
            }
            dialog.dismiss();
        });
        Captcha captCha = view.findViewById(R.id.captCha);
        captCha.setMode(1);
        captCha.setCaptchaListener(new Captcha.CaptchaListener() {

            @Override
            public String onAccess(long time) {
                try {
                    if (rxTimer != null){
                        rxTimer.cancel();
                    }
                } catch (Exception e){
                }

                // The listener is told before the dialog is dismissed. The returned text goes back
                // to the Captcha.
                if (clickListener!=null)
                    clickListener.confirm();
                dialog.dismiss();
                return "验证通过";
            }

            @Override
            public String onFailed(int failCount) {
                try {
                    // After a failed attempt the captcha background is refreshed on the first tick
                    // at or after 1, and then the timer is stopped. Exceptions are swallowed, so a
                    // failed schedule leaves the old background.
                    rxTimer.interval(1, new RxTimer.RxAction() {
                        @Override
                        public void action(long number) {
                            if (number >= 1) {
                                captCha.refreshBg();
                                rxTimer.cancel();
                            }
                        }
                    });
                } catch (Exception e){
                }
                return "验证失败";
            }

            @Override
            public String onMaxFailed() {
                try {
                    if (rxTimer != null){
                        rxTimer.cancel();
                    }
                    ((BaseActivity) context).toast("失败次数过多，请重试");
                } catch (Exception e){
                }
                dialog.dismiss();
                return "验证失败";
            }

        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            attributes.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        //添加动画
        window.setWindowAnimations(R.style.dialogAnimBounce);
        //设置dialog布局
        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }

    /**
     * 评价医生
     */
    public static Dialog showToRatingDialog(Context context, String name,String headUrl, String hospitalAndDepartment, DialogClickListener clickListener){
        // Name and headUrl are passed in swapped order to match the parameter order of
        // ShowRatingDialog.
        return ShowRatingDialog(context,headUrl,name,hospitalAndDepartment,clickListener);
    }

    public static Dialog ShowRatingDialog(Context context,String headUrl,String name, String hospitalAndDepartment, DialogClickListener clickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_doctor_success, null);
        dialog.setContentView(view);
        TextView name_=view.findViewById(R.id.dialog_doctor_name);
        // Shown as "name(hospitalAndDepartment)". A null part appears as "null".
        name_.setText(name + "(" + hospitalAndDepartment + ")");
        HImageLoader.loadHeadImage(context,headUrl,(com.milario.component.widget.CircleImageView) view.findViewById(R.id.dialog_doctor_head));
        view.findViewById(R.id.doctor_dialog_btn).setOnClickListener(v -> {
            if (clickListener!=null) clickListener.confirm();
            dialog.dismiss();
        });
        view.findViewById(R.id.dialog_doctor_close).setOnClickListener(v -> {
            // Only this dialog reports closing through cancel(); the others just dismiss on close.
            if (clickListener!=null) clickListener.cancel();
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            attributes.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        //添加动画
        window.setWindowAnimations(R.style.dialogAnimBounce);
        //设置dialog布局
        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }

    /**
     * 兑换活动送车
     */
    public static Dialog showExchangeDialog(Context context,DialogItemClickListener clickListener) {
        return ShowExchangeDialog(context,clickListener);
    }

    private static Dialog ShowExchangeDialog(Context context, DialogItemClickListener clickListener) {
        final Dialog dialog = new Dialog(context,R.style.DialogStyle);
        // Unlike the other dialogs, this one can be closed with back or an outside tap, with no
        // callback.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_car, null);
        dialog.setContentView(view);
        EditText mEt=(EditText)view.findViewById(R.id.et_dialog_et);
        // The hint is cleared and the cursor shown while the empty field has focus. On blur the
        // hint comes back and the cursor hides. Text that is only whitespace counts as empty.
        mEt.setOnFocusChangeListener((view1, hasFocus) -> {
            String hintStr= mEt.getText().toString().trim();
            if (hasFocus) {
                if (TextUtils.isEmpty(hintStr)) {
                    mEt.setHint("");
                    mEt.setCursorVisible(true);
                }
            } else {
                if (TextUtils.isEmpty(hintStr)) {
                    mEt.setHint("请输入套餐使用码");
                    mEt.setCursorVisible(false);
                }
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input is read 200 ms after the tap, not at tap time.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                String hintStr= mEt.getText().toString().trim();
                                // Empty or whitespace-only input keeps the dialog open and shows a
                                // toast. Otherwise the trimmed code is sent.
                                if(StringUtils.isEmpty(hintStr)){
                                    ((BaseActivity) context).toast("请输入套餐使用码");
                                }else {
                                    // The dialog is dismissed before the listener runs, so the
                                    // listener may open another dialog.
                                    dialog.dismiss();
                                    if(clickListener!=null)clickListener.confirm(hintStr);
                                }
                            }
                        }, 200);
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            attributes.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            //竖屏
            attributes.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }

    public static Dialog showOverSeaDialog(Context context, DialogItemClickListener clickListener) {
        return ShowOverSeaDialog(context,clickListener);
    }

}
