package com.milario.component.widget;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.DialogGoodsAdapter;
import com.milario.component.adapter.DialogJDGoodsAdapter;
import com.milario.model.entity.AppVersion;
import com.milario.model.entity.CouponsEntity;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.JDGoodsEntity;
import com.milario.model.entity.ShareEntity;
import com.milario.utils.FixValues;
import com.squareup.picasso.Picasso;
import java.util.List;

/**
 * Static helpers that each inflate a new view and build, size and show a dialog. The returned
 * Dialog is already showing, so callers can keep it to dismiss it later.
 */
public class CommonDialogs {

    /**
     * Bottom share sheet sized to a full screen side. The share buttons report SHARE_WX or
     * SHARE_CIRCLE and then close; listener may be null.
     */
    public static Dialog showMyHealthDialog(Context context, ShareEntity mShareEntity,
                                          CommonDialogs.DialogShareClickListener listener) {
        return ShowMyHealthDialog(context, mShareEntity, listener);
    }

    private static Dialog ShowMyHealthDialog(Context context, ShareEntity mShareEntity,
                                             CommonDialogs.DialogShareClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // The setCanceledOnTouchOutside(true) call on the next line also turns cancelable back on.
        // As a result the dialog can be cancelled by both the back key and an outside touch, so
        // this setCancelable(false) has no lasting effect in this order.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_health_share_view, null);
        dialog.setContentView(mView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the screen height is read for the width, and in portrait the screen
            // width is read, so the two dimensions swap roles with orientation.
            layoutParams.width = ScreenUtil.getScreenHeightPix(context);
        } else {
            layoutParams.width = ScreenUtil.getScreenWidthPix(context);
        }

        ((TextView) mView.findViewById(R.id.dialog_healthy_name))
                .setText(mShareEntity.title);
        ((TextView) mView.findViewById(R.id.dialog_healthy_count))
                .setText(FixValues.fixStr2(mShareEntity.send_num) + "次");
        ((TextView) mView.findViewById(R.id.dialog_healthy_time))
                .setText(mShareEntity.times);
        // 价格
        ((TextView) mView.findViewById(R.id.dialog_healthy_price))
                .setText("¥" + FixValues.fixStr2(mShareEntity.price));

        mView.findViewById(R.id.share_2_wx).setOnClickListener(v -> {
            // The listener runs while the dialog is still showing, and the dismiss follows whether
            // or not a listener was given.
            if (listener != null) {
                listener.share(CommonDialogs.DialogShareClickListener.SHARE_WX);
            }
            dialog.dismiss();
        });
        mView.findViewById(R.id.share_2_circle).setOnClickListener(v -> {
            if (listener != null) {
                listener.share(CommonDialogs.DialogShareClickListener.SHARE_CIRCLE);
            }
            dialog.dismiss();
        });
        // Cancel only dismisses; listener.cancel() is not called from this dialog.
        mView.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        // All window attributes are applied before show(), so the dialog appears at its final
        // width and at the bottom, with the animation.
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim); // 添加动画
        dialog.show();
        return dialog;
    }

    /**
     * Bottom sheet listing goods, 80% of a screen side high. mallCount fills the header and is
     * passed to the adapter independently of mList's size.
     */
    public static Dialog showJDGoodsDialog(Context context, List<JDGoodsEntity> mList, int mallCount,
                                          CommonDialogs.DialogCouponsListener listener) {
        return ShowJDGoodsDialog(context, mList, mallCount, listener);
    }

    private static Dialog ShowJDGoodsDialog(Context context, List<JDGoodsEntity> mList, int mallCount,
                                            CommonDialogs.DialogCouponsListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_view, null);
        dialog.setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.dialog_goods_recycler_view);
        TextView tvMallCount = view.findViewById(R.id.dialog_goods_count);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        tvMallCount.setText(String.format("（共%d件商品）", mallCount));
        recyclerView.setAdapter(new DialogJDGoodsAdapter(context, mList, String.valueOf(mallCount)));
        view.findViewById(R.id.dialog_coupons_del).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.dialog_goods_sure).setOnClickListener(v -> {
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = ScreenUtil.getScreenHeightPix(context);
            // Integer division runs before the multiply, so sub-10 px remainders are dropped. A
            // 1925 px side gives 1925 / 10 = 192, then 192 * 8 = 1536 px rather than 1540.
            layoutParams.height = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        } else {
            layoutParams.width = ScreenUtil.getScreenWidthPix(context);
            layoutParams.height = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        }
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim); // 添加动画
        dialog.show();
        return dialog;
    }

    /**
     * Same sheet as the JD variant, but this adapter receives only the list and no count.
     */
    public static Dialog showGoodsDialog(Context context, List<GoodsEntity> mList, int mallCount,
                                       CommonDialogs.DialogCouponsListener listener) {
        return ShowGoodsDialog(context, mList, mallCount, listener);
    }

    private static Dialog ShowGoodsDialog(Context context, List<GoodsEntity> mList, int mallCount,
                                          CommonDialogs.DialogCouponsListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_view, null);
        dialog.setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.dialog_goods_recycler_view);
        TextView tvMallCount = view.findViewById(R.id.dialog_goods_count);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        tvMallCount.setText(String.format("（共%d件商品）", mallCount));
        recyclerView.setAdapter(new DialogGoodsAdapter(context, mList));
        view.findViewById(R.id.dialog_coupons_del).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.dialog_goods_sure).setOnClickListener(v -> {
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = ScreenUtil.getScreenHeightPix(context);
            layoutParams.height = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        } else {
            layoutParams.width = ScreenUtil.getScreenWidthPix(context);
            layoutParams.height = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        }
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim); // 添加动画
        dialog.show();
        return dialog;
    }

    /**
     * This overload fills three fixed lines from string resources and parses each one as HTML.
     */
    public static Dialog showWithdrawIntroDialog(Context context, CommonDialogs.DialogClickListener listener) {
        return ShowWithdrawIntroDialog(context, listener);
    }

    /**
     * This overload shows the caller's content as HTML in a single text view.
     */
    public static Dialog showWithdrawIntroDialog(Context context, String content, CommonDialogs.DialogClickListener listener) {
        return ShowWithdrawIntroDialog(context, content, listener);
    }

    /**
     * Centered dialog at 80% width that uses the bounce animation. OK calls confirm() first and
     * then dismisses.
     */
    private static Dialog ShowWithdrawIntroDialog(Context context, String content, CommonDialogs.DialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_view_net, null);
        dialog.setContentView(view);
        TextView tvContent = view.findViewById(R.id.dialog_withdraw_content);
        tvContent.setText(Html.fromHtml(content, null, null));
        view.findViewById(R.id.ok).setOnClickListener(v -> {
            if (listener != null) {
                listener.confirm();
            }
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The width is 80% of the chosen screen side, e.g. 1080 px gives 864 px. The height is
            // left to the layout.
            layoutParams.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            layoutParams.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setWindowAnimations(R.style.dialogAnimBounce); // 添加动画
        window.setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }

    private static Dialog ShowWithdrawIntroDialog(Context context, CommonDialogs.DialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_view, null);
        dialog.setContentView(view);
        TextView tvMoney = view.findViewById(R.id.dialog_withdraw_money);
        TextView tvTime = view.findViewById(R.id.dialog_withdraw_time);
        TextView tvType = view.findViewById(R.id.dialog_withdraw_type);

        tvMoney.setText(Html.fromHtml(context.getResources().getString(R.string.dialog_earnings_money)));
        tvTime.setText(Html.fromHtml(context.getResources().getString(R.string.dialog_earnings_time)));
        tvType.setText(Html.fromHtml(context.getResources().getString(R.string.dialog_earnings_type)));
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.confirm();
                }
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            layoutParams.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setWindowAnimations(R.style.dialogAnimBounce); // 添加动画
        window.setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }

    /**
     * Centered image dialog at 70% width. The close icon reports cancel, and either the button or
     * the image reports confirm depending on isShow.
     */
    public static Dialog showGetNowDialog(Context context, String url,
                                          boolean isShow, CommonDialogs.DialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_get_show, null);
        dialog.setContentView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_get_show);
        // A null or empty url skips loading, leaving whatever the layout puts in the image. A
        // failed load shows err_img_long.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).error(R.mipmap.err_img_long).into(imageView);
        }
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_get_now_close);
        TextView tvGetGo = view.findViewById(R.id.tv_get_show);
        // With isShow, only the button confirms and the image is not clickable. Without it, the
        // button is hidden and tapping the image confirms.
        if (isShow) {
            tvGetGo.setVisibility(View.VISIBLE);
            tvGetGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This dialog is dismissed before the listener runs, whereas the share and
                    // withdraw dialogs call the listener first.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.confirm();
                    }
                }
            });
        } else {
            tvGetGo.setVisibility(View.GONE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.confirm();
                    }
                }
            });
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Unlike the goods and share sheets, which sit at the bottom, this dialog is centered.
        lp.gravity = Gravity.CENTER;

        // 屏幕宽高
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 70% of the chosen screen side, e.g. 1080 / 10 * 7 = 756 px.
            lp.width = ScreenUtil.getScreenHeightPix(context) / 10 * 7;
        } else {
            lp.width = ScreenUtil.getScreenWidthPix(context) / 10 * 7;
        }
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Same as showAdNowDialog, except the scroll area wraps its content height instead of using a
     * fixed 5:7 box.
     */
    public static Dialog showAdNowDialogNew(Context context, String url,
                                          boolean isShow, CommonDialogs.DialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ad, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        ImageView imageView = view.findViewById(R.id.iv_get_show);
        NestedScrollView nestedScrollView = view.findViewById(R.id.dialog_ad_nest);
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).error(R.mipmap.err_img_long).into(imageView);
        }
        ImageView ivClose = view.findViewById(R.id.iv_get_now_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;

        // 屏幕宽高
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 90% of the chosen screen side, e.g. 1080 / 10 * 9 = 972 px.
            lp.width = ScreenUtil.getScreenHeightPix(context) / 10 * 9;
        } else {
            lp.width = ScreenUtil.getScreenWidthPix(context) / 10 * 9;
        }
        // The scroll view is given the window's width so both stay the same size.
        ViewGroup.LayoutParams mParams = nestedScrollView.getLayoutParams();
        mParams.width = lp.width;
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the scroll area follows its content height
        // while its width stays equal to the window width.
        mParams.height = -2;
        nestedScrollView.setLayoutParams(mParams);
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Centered ad at 90% width inside a 5:7 scroll box. Tapping the image confirms and the close
     * icon cancels, both after dismissing.
     */
    public static Dialog showAdNowDialog(Context context, String url,
                                            boolean isShow, CommonDialogs.DialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ad, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        ImageView imageView = view.findViewById(R.id.iv_get_show);
        NestedScrollView nestedScrollView = view.findViewById(R.id.dialog_ad_nest);
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).error(R.mipmap.err_img_long).into(imageView);
        }
        ImageView ivClose = view.findViewById(R.id.iv_get_now_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;

        // 屏幕宽高
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = ScreenUtil.getScreenHeightPix(context) / 10 * 9;
        } else {
            lp.width = ScreenUtil.getScreenWidthPix(context) / 10 * 9;
        }
        ViewGroup.LayoutParams mParams = nestedScrollView.getLayoutParams();
        mParams.width = lp.width;
        // This is evaluated as (width * 7) / 5, which gives a fixed 5:7 box. A 972 px width yields
        // 6804 / 5 = 1360 px high.
        mParams.height = lp.width * 7/5;
        nestedScrollView.setLayoutParams(mParams);
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    public static Dialog updateVersion(Context context, AppVersion mAppVersion,
                                        CommonDialogs.DialogUpdateVersionClickListener listener){
        return UpdateVersion(context, mAppVersion, listener);
    }

    public interface DialogUpdateVersionClickListener {
        void confirm(String url);

        void cancel();
    }

    public interface DialogClickListener {
        void confirm();

        void cancel();
    }

    public interface DialogCouponsListener {
        void confirm(CouponsEntity couponsEntity);

        void cancel();
    }

    /**
     * Of these codes, only SHARE_WX and SHARE_CIRCLE are sent by this class.
     */
    public interface DialogShareClickListener {
        int SHARE_WX = 1;
        int SHARE_CIRCLE = 2;
        int SHARE_DY = 3;
        int SHARE_QQ = 4;

        void cancel();

        void share(int type);
    }
}
