/*
 * Builds the app's modal dialogs and bottom sheets through static factory methods. Each call
 * inflates a layout into a new Dialog, fills its texts, attaches click handlers, sizes and places
 * the window, shows it and, in most cases, returns it. Public show* methods mostly hand their
 * arguments unchanged to a private or capitalized builder. Results go back through the callback
 * interfaces declared alongside, or by writing into the entity passed in, as the goods pickers do.
 * Three static fields carry state between a builder and its handlers: chooseOption for the spec
 * sheet and selected/selectedStr for the cancel-reason sheet, so two open copies of either dialog
 * would share that state.
 */
package com.milario.component.widget;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.rx.RxTimer;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.SingleToast;
import com.milario.component.adapter.ApplyCancelReasonAdapter;
import com.milario.component.adapter.DialogCouponsAdapter;
import com.milario.component.adapter.DialogGoodsAdapter;
import com.milario.component.adapter.DialogJDGoodsAdapter;
import com.milario.component.adapter.GoodsPickerAdapter;
import com.milario.component.adapter.LogisticsAdapter;
import com.milario.component.adapter.MallPickerAdapter;
import com.milario.component.adapter.PromotionAdapter;
import com.milario.component.widget.captcha.Captcha;
import com.milario.model.bean.GoodsDetailEntity;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.AppVersion;
import com.milario.model.entity.CouponsEntity;
import com.milario.model.entity.CreditShopDetailOptionEntity;
import com.milario.model.entity.DeliveryEntity;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsPickerEntity;
import com.milario.model.entity.JDGoodsEntity;
import com.milario.model.entity.JDGoodsStatus;
import com.milario.model.entity.JdGoodsDetailEntity;
import com.milario.model.entity.JdGoodsOption;
import com.milario.model.entity.SelectPickerEntity;
import com.milario.model.entity.ShareEntity;
import com.milario.model.entity.SpecItemEntity;
import com.milario.model.entity.SpecsEntity;
import com.milario.model.entity.SpecsList;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;
import com.milario.wxapi.NoUnderlineSpan;
import com.squareup.picasso.Picasso;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommonDialogs {
    /**
     * Values for the type argument of the private message builder ShowDialog. RADIO_DIALOG keeps
     * only the single ok button. Any other value, SELECT_DIALOG included, fills the confirm and
     * cancel pair and hides ok and its divider.
     */
    public static final int SELECT_DIALOG = 1;
    public static final int RADIO_DIALOG = 2;

    /**
     * Payment channel codes 1, 2 and 3. ShowPayTypeDialog reports the same numbers to its
     * listener, but as literals rather than through these constants, so changing a value here does
     * not change what that dialog sends.
     */
    public static final int ALIPAY = 1; // 支付宝
    public static final int WX = 2; // 微信
    public static final int BANK = 3; // 银联

    /**
     * Option whose specs string matches the spec combination picked in ShowSpecDialog, or null
     * when nothing matches yet. Because it is static it outlives the dialog. Each ShowSpecDialog
     * call resets it before its first read. The radio check listener rewrites it, the quantity
     * listener reads it, and the confirm button passes its current value to
     * DialogSpecListener.confirm.
     */
    private static SpecsList.OptionItem chooseOption;
    /**
     * Index of the cancel reason currently ticked in ShowApplyCancelOrderDialog. Each call seeds
     * it from defPosition and row taps update it. A value of -1 skips the step that unticks the
     * previous row.
     */
    static int selected;
    /**
     * Text of the reason at selected. It is seeded from def and sent with selected when submit is
     * tapped. Like selected, it keeps the last dialog's values until the next
     * ShowApplyCancelOrderDialog call reseeds both.
     */
    static String selectedStr = "";

    /**
     * 列表弹框
     *
     * @param title 标题，为空时不显示
     * @param items 列表项
     */
    public static Dialog showListDialog(Context context, String title, String[] items, DialogItemClickListener cl) {
        // Goes to the String[] overload of ShowDialog, which shows one tappable row per item at
        // the bottom of the screen. The tapped row's text reaches cl.confirm, and the ok button
        // closes the sheet without a callback.
        return ShowDialog(context, title, items, cl);
    }

    public static Dialog showRedCancelListDialog(Context context, String title, String[] items, DialogResultClickListener cl) {
        // Same row list built by ShowRedCancelDialog. Its ok button is tinted and reports cancel()
        // to the listener, and rows report confirm with their own text. Outside taps and back do
        // not close it.
        return ShowRedCancelDialog(context, title, items, cl);
    }

    /**
     * 一般弹框（自选状态）
     */
    public static Dialog showSelectDialog(Context context, String infoMessage, DialogClickListener cl) {
        // The title comes from R.string.pointMessage and the confirm label from R.string.sure,
        // while the cancel label is a fixed literal. SELECT_DIALOG makes ShowDialog show both
        // confirm and cancel and hide the single ok button.
        return ShowDialog(context, context.getResources().getString(R.string.pointMessage),
                infoMessage, context.getResources().getString(R.string.sure), "取消", cl, SELECT_DIALOG);
    }


    /**
     * 一般弹框，带标题
     *
     * @param mtitle   标题
     * @param infoMsg  提示语
     */
    public static Dialog showSelectDialog(Context context, String mtitle, String infoMsg, DialogClickListener cl) {
        // Same two-button message dialog with a title from the caller. The cancel label is still
        // the fixed literal.
        return ShowDialog(context, mtitle, infoMsg, context.getResources().getString(R.string.sure), "取消", cl, SELECT_DIALOG);
    }

    /**
     * 控制button的显示值
     *
     * @param title      标题
     * @param message    提示语
     * @param sureButton 确定框
     * @param onelButton 取消框
     */
    public static Dialog showSelectDialog(Context context, String title, String message, String sureButton, String onelButton, DialogClickListener cl) {
        // Both labels come from the caller. An empty sureButton is replaced by R.string.sure
        // inside ShowDialog, but an empty onelButton is set as it is, which gives a blank cancel
        // button.
        return ShowDialog(context, title, message, sureButton, onelButton, cl, SELECT_DIALOG);
    }


    /**
     * @param title     标题
     * @param message   提示语
     * @param oneButton 确定框
     */
    public static Dialog showSelectDialog(Context context, String title, String message, String oneButton, DialogClickListener cl) {
        // The caller sets only the confirm label, and cancel keeps the fixed literal.
        return ShowDialog(context, title,
                message, oneButton, "取消", cl, SELECT_DIALOG);
    }

    /**
     * 单选弹框（只有确定按钮）
     */
    public static Dialog showRadioDialog(Context context, String message, DialogClickListener cl) {
        // RADIO_DIALOG sends ShowDialog down the branch that writes only the ok view, so the
        // cancel literal passed here is never set on any view. Both the ok and confirm handlers
        // lead to cl.confirm().
        return ShowDialog(context, context.getResources().getString(R.string.pointMessage),
                message, context.getResources().getString(R.string.sure), "取消", cl, RADIO_DIALOG);
    }

    /**
     * 一个按钮
     *
     * @param mtitle  标题
     * @param message 提示语
     */
    public static Dialog showOneBtnDialog(Context context, String mtitle, String message, String ok, DialogClickListener cl) {
        // One-button form. The empty cancel string is ignored under RADIO_DIALOG, and an empty ok
        // falls back to R.string.sure.
        return ShowDialog(context, mtitle, message, ok, "", cl, RADIO_DIALOG);
    }
    /**
     * @param mtitle       标题
     * @param message      提示语
     * @param okButton     确定框
     * @param cancelButton 取消框
     */
    public static Dialog showNewDialog(Context context, String mtitle, String message, String okButton, String cancelButton, DialogClickListener cl) {
        // Uses ShowDialog1, a two-button variant on R.layout.dialog1. Both labels are set exactly
        // as given, with no fallback for empty text. Back and outside taps do not close it.
        return ShowDialog1(context, mtitle, message, okButton, cancelButton, cl);
    }

    /**
     * 一个按钮的弹框
     */
    public static Dialog showNewOneBtnDialog(Context context, String mtitle, String message, String buttonText, DialogClickListener cl) {
        // Goes to ShowNewOneBtnDialog. The user can close that dialog only with its single button,
        // which then reports confirm().
        return ShowNewOneBtnDialog(context, mtitle, message, buttonText, cl);
    }

    private static Dialog ShowNewOneBtnDialog(Context context, String title, String infoMsg, String buttonText, final
    DialogClickListener cl) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // setCancelable(false) with no touch-outside call means neither back nor an outside tap
        // closes this notice. The returned Dialog or the button are the only ways to close it.
        dialog.setCancelable(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_ont_btn, null);
        dialog.setContentView(layout);
        ((TextView) layout.findViewById(R.id.point)).setText(title);
        // Text containing "font" or "<p>" is treated as HTML and rendered through Html.fromHtml.
        // Anything else is shown literally, so markup without either marker appears as raw tags.
        // infoMsg must be non-null, since contains is called on it.
        if (infoMsg.contains("font") || infoMsg.contains("<p>")) {
            ((TextView) layout.findViewById(R.id.toast)).setText(Html.fromHtml(infoMsg));
        } else {
            ((TextView) layout.findViewById(R.id.toast)).setText(infoMsg);
        }
        ((TextView) layout.findViewById(R.id.ok)).setText(buttonText);

        layout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback, so a listener that opens another
                // dialog does so after this one is gone. With a null listener the button only
                // closes the dialog.
                dialog.dismiss();
                if (cl != null) {
                    cl.confirm();
                }
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The width is 80% of one screen dimension: the width from ScreenUtil in portrait, its
        // height value in landscape. Integer division comes first, so 1080 gives 1080 / 10 * 8 =
        // 864, and 1085 also gives 864 because the remainder is dropped before the multiplication.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = ScreenUtil.getScreenHeightPix(context) /
                    10 * 8;
        } else {
            layoutParams.width = ScreenUtil.getScreenWidthPix(context) /
                    10 * 8;
        }

        // The attributes must be written back before show() for the new width to apply. The bounce
        // style set next controls how the window enters and leaves.
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setWindowAnimations(R.style.dialogAnimBounce);
        dialog.show();
        return dialog;
    }

    private static Dialog ShowDialog1(Context context, String title, String infoMsg, String OK, String Cancel, final
    DialogClickListener cl) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // As in ShowNewOneBtnDialog there is no touch-outside call, so a non-cancelable dialog
        // stays open until one of its two buttons is tapped.
        dialog.setCancelable(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog1, null);
        dialog.setContentView(layout);
        ((TextView) layout.findViewById(R.id.point)).setText(title);
        // Same HTML detection as the other message builders: only text containing "font" or "<p>"
        // goes through Html.fromHtml. The labels written below take Cancel and OK exactly as
        // passed.
        if (infoMsg.contains("font") || infoMsg.contains("<p>")) {
            ((TextView) layout.findViewById(R.id.toast)).setText(Html.fromHtml(infoMsg));
        } else {
            ((TextView) layout.findViewById(R.id.toast)).setText(infoMsg);
        }
        ((TextView) layout.findViewById(R.id.cancel)).setText(Cancel);
        ((TextView) layout.findViewById(R.id.ok)).setText(OK);
        // Cancel and ok both dismiss first and then report cancel() or confirm(). With a null
        // listener they only close the dialog.
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cl != null) {
                    cl.cancel();
                }
            }
        });

        layout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cl != null) {
                    cl.confirm();
                }
            }
        });


        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Window width is 80% of the orientation-dependent screen value. Example: 720 in portrait
        // gives 720 / 10 * 8 = 576 pixels.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = ScreenUtil.getScreenHeightPix(context) /
                    10 * 8;
        } else {
            layoutParams.width = ScreenUtil.getScreenWidthPix(context) /
                    10 * 8;
        }

        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setWindowAnimations(R.style.dialogAnimBounce);
        dialog.show();
        return dialog;
    }

    /**
     * 弹出提示
     */
    private static Dialog ShowDialog(Context context, String title, String infoMsg, String OK, String Cancel, final
    DialogClickListener cl, int type) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        // The platform Dialog documents that setCanceledOnTouchOutside(true) also makes a
        // non-cancelable dialog cancelable. So, despite the call above, both back and an outside
        // tap close this dialog, and neither of them calls the listener.
        dialog.setCanceledOnTouchOutside(true);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog, null);
        dialog.setContentView(layout);
        ((TextView) layout.findViewById(R.id.point)).setText(title);
        if (infoMsg.contains("font") || infoMsg.contains("<p>")) {
            ((TextView) layout.findViewById(R.id.toast)).setText(Html.fromHtml(infoMsg));
        } else {
            ((TextView) layout.findViewById(R.id.toast)).setText(infoMsg);
        }
        // A null or empty OK label falls back to R.string.sure. Cancel gets no fallback.
        if (TextUtils.isEmpty(OK)) {
            OK = context.getResources().getString(R.string.sure);
        }
        // RADIO_DIALOG writes the label to the ok view and leaves confirm and cancel as the layout
        // defines them. Every other type writes confirm and cancel and hides ok and the divider
        // between them.
        if (type == RADIO_DIALOG) {//只有确定按钮
            ((TextView) layout.findViewById(R.id.ok)).setText(OK);
        } else {
            ((TextView) layout.findViewById(R.id.confirm)).setText(OK);
            ((TextView) layout.findViewById(R.id.cancel)).setText(Cancel);
            layout.findViewById(R.id.ok).setVisibility(View.GONE);
            layout.findViewById(R.id.divider).setVisibility(View.GONE);
        }
        // Handlers go on all three buttons whatever the type, so whichever set is visible works.
        // Cancel reports cancel(), while both confirm and ok report confirm(), each after the
        // dialog is dismissed.
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cl != null) {
                    cl.cancel();
                }
            }
        });
        layout.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cl != null) {
                    cl.confirm();
                }
            }
        });

        layout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cl != null) {
                    cl.confirm();
                }
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = ScreenUtil.getScreenHeightPix(context) /
                    10 * 8;
        } else {
            layoutParams.width = ScreenUtil.getScreenWidthPix(context) /
                    10 * 8;
        }
        // Width is set before show(), as in the other centered dialogs. The window keeps its
        // default centered placement with the bounce animation.
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setWindowAnimations(R.style.dialogAnimBounce);
        dialog.show();
        return dialog;
    }

    /**
     * Receives the promotion row tapped in showPromotionDialog, as returned by the adapter for
     * that position.
     */
    public interface DialogPromotionListener {
        void promotionDialog(GoodsDetailEntity.PromotionBean datas);
    }

    /**
     * Callback with a string result. In the red list builder the rows pass their own text to
     * confirm, and the tinted ok button calls cancel.
     */
    public interface DialogResultClickListener {
        void cancel();

        void confirm(String result);
    }

    /**
     * Two-way callback used by most builders here. Some call it after dismissing and some before.
     * Several dialogs offer no cancel path and only ever call confirm.
     */
    public interface DialogClickListener {
        void cancel();

        void confirm();
    }

    /**
     * Single-result callback. Depending on the dialog, the string is a row's text, trimmed typed
     * input, a caller-supplied id, a fixed code such as "1" or "2", or an entered password.
     */
    public interface DialogItemClickListener {
        void confirm(String item);
    }

    public static Dialog showPromotionDialog(Context context, List<GoodsDetailEntity.PromotionBean> ruleDatas, DialogPromotionListener dl) {
        // Bottom sheet with the promotions in a vertical RecyclerView. No setCancelable call is
        // made, so the dialog keeps its default back behaviour, and outside taps are enabled
        // further down.
        final Dialog dialog = new Dialog(context, R.style.bottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_promotion, null);
        dialog.setContentView(view);

        RecyclerView rvData = view.findViewById(R.id.rv_data);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(manager);
        PromotionAdapter promotionAdapter = new PromotionAdapter();
        rvData.setAdapter(promotionAdapter);
        promotionAdapter.setNewData(ruleDatas);
        // A row tap looks up the adapter's item at that position, gives it to dl if there is one,
        // and then dismisses. The close icon dismisses without any callback.
        promotionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailEntity.PromotionBean bean = promotionAdapter.getItem(position);
                if (dl!=null){
                    dl.promotionDialog(bean);
                }
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // BOTTOM gravity with MATCH_PARENT width makes the window span the screen horizontally and
        // sit against the bottom edge.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * 底部弹出的列表弹框
     *
     * @param title 标题，为空时隐藏标题和分割线
     * @param items 列表项
     */
    private static Dialog ShowDialog(Context context, String title, String[] items, final
    DialogItemClickListener cl) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        int i = 0;
        // The touch-outside call below turns cancel back on, so back and outside taps both close
        // this list without calling cl.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_radio, null);
        dialog.setContentView(layout);
        TextView divider = (TextView) layout.findViewById(R.id.divider);
        // A null or empty title hides both the title and the divider under it. The same emptiness
        // also decides below whether the first row gets the top rounded background.
        if (TextUtils.isEmpty(title)) {
            ((TextView) layout.findViewById(R.id.title)).setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            ((TextView) layout.findViewById(R.id.title)).setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        LinearLayout itemLayout = (LinearLayout) layout.findViewById(R.id.dialogLayout);
        // The container is emptied first, so it holds only the rows built here and not any
        // children the layout declares.
        itemLayout.removeAllViews();
        int length = items.length;
        // A single item with no title becomes one row with the plain dialog_item_background.
        // Example: items {"Delete"} with a null title gives that lone row, while the same item
        // with title "Options" goes through the loop and gets the bottom background.
        if (length == 1 && TextUtils.isEmpty(title)) {
            // Each row is 44 dp high, converted to pixels by ScreenUtil.dip2px, with a 1 px right
            // margin, single-line centered 16 sp text and 12px-resource padding on all sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 44.0F));
            params.rightMargin = 1;
            final TextView tv = new TextView(context);
            tv.setLayoutParams(params);
            tv.setTextSize(16.0F);
            tv.setText(items[0]);
            tv.setTextColor(context.getResources().getColor(R.color.common_color_black));
            int padding = context.getResources().getDimensionPixelSize(R.dimen.mar_pad_len_12px);
            tv.setPadding(padding, padding, padding, padding);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (cl != null) {
                        // The row's current text is passed back, which is the array element set
                        // just above.
                        cl.confirm(tv.getText().toString());
                    }
                }
            });
            tv.setBackgroundResource(R.drawable.dialog_item_background);
            itemLayout.addView(tv);
        } else {
            // Rows follow array order. Each row but the last is followed by a 1 px bg_color
            // separator. The first row gets the top background only when there is no title, other
            // non-last rows get the middle one, and the last row the bottom one. Example with
            // three items and no title: top, line, middle, line, bottom. An empty array builds no
            // rows.
            for (; i < items.length; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 44.0F));
                params.rightMargin = 1;
                final TextView tv = new TextView(context);
                tv.setLayoutParams(params);
                tv.setTextSize(16.0F);
                tv.setText(items[i]);
                tv.setTextColor(context.getResources().getColor(R.color.common_color_black));
                int padding = context.getResources().getDimensionPixelSize(R.dimen.mar_pad_len_12px);
                tv.setPadding(padding, padding, padding, padding);
                tv.setSingleLine(true);
                tv.setGravity(Gravity.CENTER);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (cl != null) {
                            cl.confirm(tv.getText().toString());
                        }
                    }
                });
                itemLayout.addView(tv);
                if (i != length - 1) {
                    if (TextUtils.isEmpty(title) && i == 0) {
                        tv.setBackgroundResource(R.drawable.dialog_item_top_background);
                    } else {
                        tv.setBackgroundResource(R.drawable.dialog_item_middle_background);
                    }
                    // 列表项之间的分割线
                    TextView line = new TextView(context);
                    line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    line.setBackgroundResource(R.color.bg_color);
                    itemLayout.addView(line);
                } else {
                    tv.setBackgroundResource(R.drawable.dialog_item_bottom_background);
                }
            }
        }
        // The ok button only dismisses and never reaches cl.
        layout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Width is the full screen width from ScreenUtil regardless of orientation. The window is
        // pinned to the bottom with the dialogAnim style.
        layoutParams.width = ScreenUtil.getScreenWidthPix(context);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }

    /*
     * 自定义弹出框
     */

    //分享弹框回调
    public interface DialogShareClickListener {

        /**
         * Codes passed to share(). ShowShareDialog sends the same numbers as literals, and
         * ShowMyHealthDialog uses these names. ShowPayTypeDialog reuses this interface and sends
         * 1, 2 and 3 as payment choices, so a listener shared between those dialogs must know
         * which one it is serving.
         */
        int SHARE_WX = 1;//微信好友
        int SHARE_CIRCLE = 2;//微信朋友圈
        int SHARE_DY = 3;//抖音
        int SHARE_QQ = 4;//QQ好友

        void share(int type);
        void cancel();
    }

    /**
     * 底部弹框(radio)
     */
    private static Dialog ShowRedCancelDialog(Context context, String title, final String[] names, final DialogResultClickListener dialogClickListener) {
        // Bottom list whose tinted ok button counts as an explicit cancel. Rows report their text
        // through confirm.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);                // dialog
        dialog.setCancelable(false);
        // The touch-outside call here passes false, so the setCancelable(false) above holds. The
        // user can close the sheet only by a row or the ok button, and both report to the
        // listener.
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
        // The ok text gets a fixed color parsed from a hex string. Tapping it reports cancel()
        // rather than a choice.
        ok.setTextColor(Color.parseColor("#D51F24"));

        //清空子视图，重新绘制
        llContent.removeAllViews();

        // A single item with no title becomes one row with the top background. Any other case, a
        // titled single item included, goes through the loop below.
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
        // ok dismisses and calls cancel(), so the caller can tell a deliberate close apart from a
        // chosen row.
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
        // Text-edit dialog. type sets the maximum length: 1 allows 11 characters, 2 allows 32, and
        // 3 or any other value allows 20. item receives the trimmed text when the confirm path
        // closes the dialog.
        return ShowAlterNickNameDialog(context, nickName, title, mCancelTitle, hint, type, item);
    }

    private static Dialog ShowAlterNickNameDialog(final Context context,
                                                  String nickName, String title, String mCancelTitle, String hint, final int type, final DialogItemClickListener item) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Back and outside taps close it, as the cancel button does, and none of them call item.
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
            // LengthFilter caps typed input at 11 characters. The prefill is cut to the same
            // length first, so setText and the cursor position stay inside the limit. Example: a
            // 14-character name shows its first 11 characters with the cursor after them.
            mEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            // A null or empty current value shows the hint instead of any text.
            if (TextUtils.isEmpty(nickName)) {
                mEt.setHint(hint);
            } else {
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
            // Type 2 allows 32 characters. The prefill follows the same cut, text and cursor
            // steps.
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
            // Type 3 and the fallback branch below behave identically, with a limit of 20
            // characters.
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
                // second tap inside that window posts a second run, which stops once the first has
                // closed the dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!dialog.isShowing()) {
                            return;
                        }
                        // The text is trimmed before any check, so leading and trailing spaces
                        // never reach item.
                        String str = mEt.getText().toString().trim();
                        if (StringUtils.isEmail(str)) {
                            if (type == 1) {
                                // The cast requires context to be a BaseActivity. In this branch
                                // the dialog stays open and, for type 1 only, a toast is shown.
                                BaseActivity baseActivity = (BaseActivity) context;
                                baseActivity.toast("请输入昵称");
                            }


                        } else {
                            // In this branch the dialog closes first and item then receives the
                            // trimmed text. Empty text is passed as it is.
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
        // 80% of the screen value for the current orientation, computed with integer division
        // first, as in the other centered dialogs.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = (ScreenUtil.getScreenHeightPix(context) / 10) * 8;
        } else {
            layoutParams.width = (ScreenUtil.getScreenWidthPix(context) / 10) * 8;
        }
        window.setAttributes(layoutParams);


        // Focus and the soft keyboard are requested from onShow, after the window is showing, not
        // while it is still being built. SHOW_IMPLICIT leaves it to the system whether the
        // keyboard actually opens.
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
        // Bottom share sheet. Each flag shows or hides one target, and only targets that are shown
        // get a click handler.
        return ShowShareDialog(context, showWXFriend, showCircle, showQQFriend, showDouyin, item);
    }

    private static Dialog ShowShareDialog(Context context, boolean showWXFriend, boolean showCircle, boolean showQQFriend, boolean showDouyin, final DialogShareClickListener item) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);                // dialog
        dialog.setCancelable(false);
        // The touch-outside call turns cancel back on, so back also closes the sheet, without
        // calling item.
        dialog.setCanceledOnTouchOutside(true);                // 屏幕外点击关闭
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_view, null); // 加载布局
        dialog.setContentView(view);

        View shareWx = view.findViewById(R.id.share_2_wx);
        View shareCircle = view.findViewById(R.id.share_2_circle);
        View shareQq = view.findViewById(R.id.share_2_qq);
        View shareDouyin = view.findViewById(R.id.share_2_douyin);
        // Each visible target gets a quarter of the screen width minus 20 dp, whatever number of
        // them is visible. Example: 1080 px wide where 20 dp is 60 px gives (1080 - 60) / 4 = 255
        // px per target.
        int width = (ScreenUtil.getScreenWidthPix(context) - (ScreenUtil.dip2px(context, 20))) / 4;
        if (!showWXFriend) {
            shareWx.setVisibility(View.GONE);
        } else {
            shareWx.setVisibility(View.VISIBLE);
            shareWx.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            // Each target dismisses before calling share. This view sends 1, circle 2, qq 4 and
            // douyin 3, matching SHARE_WX, SHARE_CIRCLE, SHARE_QQ and SHARE_DY.
            shareWx.setOnClickListener(view1 -> {
                dialog.dismiss();
                if (item != null) {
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
                    item.share(3);
                }
            });
        }
        // The cancel row only dismisses and makes no call on item.
        view.findViewById(R.id.dialog_share_cancel).setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        Window window = dialog.getWindow(); // 得到对话框的窗口．
        WindowManager.LayoutParams wl = window.getAttributes();

        // The sheet spans the full screen value for the orientation and sits at the bottom with
        // the slide animation.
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

    /**
     * Bottom sheet with a product summary taken from goodsEntity and a single buy button.
     */
    private static Dialog ShowGoodsDetailDialog(Context context, GoodsEntity goodsEntity, final DialogClickListener item) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);                // dialog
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
        // Image, name, rating text and price come straight from goodsEntity. The price is
        // formatted by FixValues.formatDouble2 with a currency sign in front.
        HImageLoader.loadImage(context, goodsEntity.thumb, ivGoods, "400");
        tvGoodsName.setText(goodsEntity.title);
        tvGoodsLv.setText(goodsEntity.percent);
        tvGoodsPrice.setText("¥" + FixValues.formatDouble2(goodsEntity.marketprice));
        tvGoodsCount.setText(FixValues.fixStr2(goodsEntity.sales) + "人付款");
        // The sales line is hidden when sales is empty or parses to 0. Otherwise it shows the
        // count with its suffix. sales must be empty or an integer after FixValues.fixStr2, since
        // Integer.parseInt is applied to it.
        if (TextUtils.isEmpty(goodsEntity.sales) || Integer.parseInt(FixValues.fixStr2(goodsEntity.sales)) == 0) {
            tvGoodsCount.setVisibility(View.GONE);
        } else {
            tvGoodsCount.setVisibility(View.VISIBLE);
            tvGoodsCount.setText(FixValues.fixStr2(goodsEntity.sales) + "人付款");
        }
        // A non-empty labelname becomes a one-element RecordLabel list for LabelLayoutView.
        // Otherwise the label view is left as inflated.
        if (!TextUtils.isEmpty(goodsEntity.labelname)) {
            List<RecordLabel> labelList = new ArrayList<>();
            RecordLabel label1 = new RecordLabel();
            label1.setTextValue(goodsEntity.labelname);
            labelList.add(label1);

            tvLabel.setStringList(labelList);
        }

        // Buy calls confirm first and dismisses afterwards. With a null item the button does
        // nothing and the sheet stays until back or an outside tap.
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
     * Centered dialog showing an account string. Cancel and confirm both call the listener before
     * dismissing, and a null listener just closes it.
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
            // 80% width with integer division first. Example: 1440 in portrait gives 1440 / 10 * 8
            // = 1152 pixels.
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
        // Forwards to ShowPayTypeDialog, which reports the chosen channel through share() as 1, 2
        // or 3.
        return ShowPayTypeDialog(context, item);
    }


    /**
     * confirm gets the chosen coupon, or null when the user confirms with none selected.
     * ShowJDGoodsDialog and ShowGoodsDialog also take this type as a parameter.
     */
    public interface DialogCouponsListener {
        void confirm(CouponsEntity couponsEntity);

        void cancel();
    }

    /**
     * input receives one digit string per key press from ShowKeyBoard, and del is called for the
     * delete key.
     */
    public interface DialogKeyBoardClickListener {
        void input(String code);

        void del();
    }

    private static Dialog ShowPayTypeDialog(Context context, final CommonDialogs.DialogShareClickListener clickListener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_type_view, null);
        dialog.setContentView(view);
        CheckBox withdraw_alipay_cb = view.findViewById(R.id.withdraw_alipay_cb);
        CheckBox withdraw_wx_cb = view.findViewById(R.id.withdraw_wx_cb);
        CheckBox withdraw_bank_cb = view.findViewById(R.id.withdraw_bank_cb);
        // The three rows act as a hand-made radio group: tapping one checks its CheckBox and
        // unchecks the other two.
        view.findViewById(R.id.pay_type_alipay).setOnClickListener(v -> {
            withdraw_alipay_cb.setChecked(true);
            withdraw_wx_cb.setChecked(false);
            withdraw_bank_cb.setChecked(false);
        });
        view.findViewById(R.id.pay_type_wx).setOnClickListener(v -> {
            withdraw_alipay_cb.setChecked(false);
            withdraw_wx_cb.setChecked(true);
            withdraw_bank_cb.setChecked(false);
        });
        view.findViewById(R.id.pay_type_bank).setOnClickListener(v -> {
            withdraw_bank_cb.setChecked(true);
            withdraw_wx_cb.setChecked(false);
            withdraw_alipay_cb.setChecked(false);
        });
        view.findViewById(R.id.dialog_pay_type_cancel).setOnClickListener(v -> dialog.dismiss());
        // Sure dismisses and then maps the checked box to a code: the first box gives 1, the
        // second 2, and otherwise 3. clickListener must be non-null, since it is called without a
        // check.
        view.findViewById(R.id.pay_type_sure).setOnClickListener(v -> {
            dialog.dismiss();
            if (withdraw_alipay_cb.isChecked()) {
                clickListener.share(1);
            } else if (withdraw_wx_cb.isChecked()) {
                clickListener.share(2);
            } else {
                clickListener.share(3);
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width in every orientation, anchored at the bottom with the slide animation.
        lp.width = ScreenUtil.getScreenWidthPix(context);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
        dialog.show();

        return dialog;
    }

    public static Dialog showShareWXDialog(Context context, final DialogShareWXClickListener clickListener) {
        return ShowShareWXDialog(context, clickListener);
    }

    /**
     * Sheet with one share target and a cancel row.
     */
    private static Dialog ShowShareWXDialog(Context context, final DialogShareWXClickListener clickListener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_wx, null);
        dialog.setContentView(view);

        view.findViewById(R.id.share_wx).setOnClickListener(v -> {
            dialog.dismiss();
            // The button dismisses and then sends DialogShareWXClickListener.SHARE_WX. Cancel only
            // closes.
            if(clickListener!=null)clickListener.share(DialogShareWXClickListener.SHARE_WX);
        });
        view.findViewById(R.id.dialog_share_cancel).setOnClickListener(v -> dialog.dismiss());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = ScreenUtil.getScreenHeightPix(context);
        } else {
            lp.width = ScreenUtil.getScreenWidthPix(context);
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
        dialog.show();

        return dialog;
    }

    public interface DialogShareWXClickListener {
        void share(int type);

        void cancel();

        /**
         * This constant is 4, while DialogShareClickListener.SHARE_WX is 1, so the two interfaces'
         * codes must not be mixed when one listener handles both.
         */
        int SHARE_WX = 4;

    }

    public static Dialog showVerifyDialog(Context context, final DialogIdentifyItemClickListener clickListener) {
        return ShowVerifyDialog(context, clickListener);
    }

    private static Dialog ShowVerifyDialog(Context context, final DialogIdentifyItemClickListener clickListener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_zongq_identify_view, null);
        dialog.setContentView(view);
        LinearLayout dialog_zq = view.findViewById(R.id.dialog_zq);
        LinearLayout dialog_po = view.findViewById(R.id.dialog_po);
        LinearLayout dialog_member = view.findViewById(R.id.dialog_member);
        LinearLayout dialog_cancel = view.findViewById(R.id.dialog_cancel);
        // The four click streams are collected in one CompositeDisposable. throttleFirst(2,
        // SECONDS) passes the first click and drops any others within the next two seconds, so a
        // double tap cannot send two confirm calls.
        CompositeDisposable listenerDisposable = new CompositeDisposable();

        // Each role row dismisses and then reports its label string with a role code:
        // dialog_member 3, dialog_po 2 and dialog_zq 1. The cancel row only dismisses.
        listenerDisposable.add(RxView.clicks(dialog_member)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    dialog.dismiss();
                    if(clickListener!=null)clickListener.confirm("会员认证",3);
                }));
        listenerDisposable.add(RxView.clicks(dialog_po)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    dialog.dismiss();
                    if(clickListener!=null)clickListener.confirm("员工认证",2);
                }));
        listenerDisposable.add(RxView.clicks(dialog_zq)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    dialog.dismiss();
                    if(clickListener!=null)clickListener.confirm("宗亲认证",1);
                }));
        listenerDisposable.add(RxView.clicks(dialog_cancel)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> dialog.dismiss()));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 80% width, centered, with the bounce animation. Example: 1080 in portrait gives 864
            // pixels.
            lp.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            lp.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogAnimBounce);
        dialogWindow.setAttributes(lp);
        dialog.show();

        return dialog;
    }

    public static Dialog showDeliveryDialog(Context context,String counpsId, DeliveryEntity entity, final DialogItemClickListener clickListener) {
        return  ShowDeliveryDialog(context,counpsId, entity, clickListener);
    }

    /**
     * Role callback: confirm gets a display tag and a numeric role. ShowLifeAddCart1Dialog reuses
     * it with an empty tag and passes the chosen quantity in the role argument.
     */
    public interface DialogIdentifyItemClickListener {
        void confirm(String tag,int role);
        void cancel();
    }

    private static Dialog ShowDeliveryDialog(Context context,String counpsId, DeliveryEntity entity, final DialogItemClickListener clickListener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delivery_view, null);
        dialog.setContentView(view);
        View dialog_delivery_parent = view.findViewById(R.id.dialog_delivery_parent);
        RecyclerView dialog_delivery_recycler_view = view.findViewById(R.id.dialog_delivery_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialog_delivery_recycler_view.setLayoutManager(linearLayoutManager);
        dialog_delivery_recycler_view.setHasFixedSize(true);
        dialog_delivery_recycler_view.setNestedScrollingEnabled(false);
        // The express entries go straight from entity.expresslist into LogisticsAdapter. The
        // RecyclerView has a fixed size and nested scrolling turned off.
        LogisticsAdapter adapter = new LogisticsAdapter(context, entity.expresslist);
        dialog_delivery_recycler_view.setAdapter(adapter);
        ImageView dialog_delivery_logo = view.findViewById(R.id.dialog_delivery_logo);
        TextView dialog_delivery_name = view.findViewById(R.id.dialog_delivery_name);
        // The carrier logo loads from entity.thumb and the name comes from entity.com.
        HImageLoader.loadImage(context, entity.thumb, dialog_delivery_logo, "200");
        dialog_delivery_name.setText(entity.com);
        // Detail passes the caller's counpsId to the listener, if there is one, and then
        // dismisses. The delete view only closes.
        view.findViewById(R.id.dialog_delivery_detail).setOnClickListener(v -> {
            if(clickListener!=null)
                clickListener.confirm(counpsId);
            dialog.dismiss();
        });
        view.findViewById(R.id.dialog_delivery_del).setOnClickListener(v -> dialog.dismiss());

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        // The window is 90% wide and 80% tall, with the two screen values swapped in landscape.
        // Portrait example: 1080 x 2160 gives 1080 / 10 * 9 = 972 by 2160 / 10 * 8 = 1728 pixels.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = ScreenUtil.getScreenHeightPix(context) / 10 * 9;
            lp.height = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        } else {
            lp.width = ScreenUtil.getScreenWidthPix(context) / 10 * 9;
            lp.height = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogAnimBounce);
        dialogWindow.setAttributes(lp);
        // With 4 or more express entries, the parent takes weight 1 and MATCH_PARENT width,
        // so it fills the fixed-height window. The cast requires the parent to be a LinearLayout.
        // A null list keeps the layout's own size.
        if (entity.expresslist != null && entity.expresslist.size() >= 4) {
            LinearLayout.LayoutParams  params = (LinearLayout.LayoutParams ) dialog_delivery_parent.getLayoutParams();
            params.weight = 1;
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            dialog_delivery_parent.setLayoutParams(params);
        }
        dialog.show();

        return dialog;
    }

    /**
     * 显示数据
     *
     * @param context Context
     */
    public static Dialog showDetailDialog(final Context context, String title, String details) {
        // Bottom sheet showing a title and HTML details with a single ok that closes it. Back and
        // outside taps close it too.
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_details, null);
        dialog.setContentView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_details = (TextView) view.findViewById(R.id.tv_details);
        // details is always rendered as HTML, with no check for markers as the message builders
        // do.
        tv_details.setText(Html.fromHtml(details));
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dialog.dismiss());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        // Full width and 70% of the other dimension. Example: 2160 tall in portrait gives 1512
        // pixels.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = ScreenUtil.getScreenHeightPix(context);
            lp.height = ScreenUtil.getScreenWidthPix(context) / 10 * 7;
        } else {
            lp.width = ScreenUtil.getScreenWidthPix(context);
            lp.height = ScreenUtil.getScreenHeightPix(context) / 10 * 7;
        }
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialog.show();
        return dialog;
    }

    public static Dialog showKeyBoard(Context context, final DialogKeyBoardClickListener clickListener) {
        return ShowKeyBoard(context, clickListener);
    }
    /**
     * Bottom numeric keypad with no text field of its own. It only reports keys, so the caller
     * keeps the typed value.
     */
    private static Dialog ShowKeyBoard(Context context, final DialogKeyBoardClickListener clickListener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_keyboard, null);
        dialog.setContentView(view);
        TextView key1= (TextView) view.findViewById(R.id.key1);
        TextView key2= (TextView) view.findViewById(R.id.key2);
        TextView key3= (TextView) view.findViewById(R.id.key3);
        TextView key4= (TextView) view.findViewById(R.id.key4);
        TextView key5= (TextView) view.findViewById(R.id.key5);
        TextView key6= (TextView) view.findViewById(R.id.key6);
        TextView key7= (TextView) view.findViewById(R.id.key7);
        TextView key8= (TextView) view.findViewById(R.id.key8);
        TextView key9= (TextView) view.findViewById(R.id.key9);
        TextView key0= (TextView) view.findViewById(R.id.key0);
        TextView key_del= (TextView) view.findViewById(R.id.key_del);
        // Each digit key sends its own digit as a one-character string. The dialog stores nothing,
        // so the caller builds the input and applies del itself.
        key1.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("1");
        });
        key2.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("2");
        });
        key3.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("3");
        });
        key4.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("4");
        });
        key5.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("5");
        });
        key6.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("6");
        });
        key7.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("7");
        });
        key8.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("8");
        });
        key9.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("9");
        });
        key0.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("0");
        });
        key_del.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.del();
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = ScreenUtil.getScreenHeightPix(context);
        } else {
            lp.width = ScreenUtil.getScreenWidthPix(context);
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
       // Clearing DIM_BEHIND and BLUR_BEHIND leaves the content behind the keypad undimmed and
       // unblurred.
       dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND| WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.show();
        return dialog;
    }

    public  static Dialog  showCouponsDialog(Context context,List<CouponsEntity> couponsEntityList,CouponsEntity couponsEntity,
                                             final DialogCouponsListener dialogCouponsListener){
        return ShowCouponsDialog(context,couponsEntityList,couponsEntity,dialogCouponsListener);
    }
    /**
     * Bottom sheet listing coupons with single selection and an option to pick none.
     */
    private static Dialog ShowCouponsDialog(Context context, List<CouponsEntity> couponsEntityList, CouponsEntity selectedCouponsEntity, final DialogCouponsListener dialogCouponsListener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupons_view, null);
        dialog.setContentView(view);
        RecyclerView dialog_delivery_recycler_view = view.findViewById(R.id.dialog_delivery_recycler_view);
        TextView dialog_coupons_sure = view.findViewById(R.id.dialog_coupons_sure);
        // The tag holds the index of the chosen coupon, or -1 for none. It starts at -1 and is
        // set to the preselected coupon's index below, if there is one.
        dialog_coupons_sure.setTag(-1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialog_delivery_recycler_view.setLayoutManager(linearLayoutManager);
        dialog_delivery_recycler_view.setHasFixedSize(true);
        // With a preselected coupon, its entry is flagged selected and all others unflagged,
        // matching ids ignoring case. The tag then holds its index. The flags are written on the
        // caller's own list objects, so they stay set after the dialog closes.
        // selectedCouponsEntity.id must be non-null.
        if(selectedCouponsEntity!=null) {
            for (int i = 0; i < couponsEntityList.size(); i++) {
                CouponsEntity couponsEntity = couponsEntityList.get(i);
                if (selectedCouponsEntity.id.equalsIgnoreCase(couponsEntity.id)) {
                    couponsEntity.selected = true;
                    couponsEntityList.set(i, couponsEntity);
                    dialog_coupons_sure.setTag(i);
                } else {
                    couponsEntity.selected = false;
                    couponsEntityList.set(i, couponsEntity);
                }
            }
        }
        DialogCouponsAdapter adapter = new DialogCouponsAdapter(context, couponsEntityList);
        dialog_delivery_recycler_view.setAdapter(adapter);
        // A tap toggles the coupon. If it was selected it is cleared and the tag goes back to -1.
        // Otherwise it becomes the only selected entry and the tag takes its position. Example: A
        // selected, tap B: A false, B true, tag 1. Tap B again: all false, tag -1.
        adapter.setOnItemClickListener((a, view1, position) -> {
            CouponsEntity couponsEntity= adapter.getData().get(position);
            for (int i = 0; i < adapter.getData().size(); i++) {

                CouponsEntity couponsEntity1 = adapter.getData().get(i);
                if(!couponsEntity.id.equalsIgnoreCase(couponsEntity1.id)){
                    couponsEntity1.selected = false;
                    adapter.getData().set(i, couponsEntity1);
                }else{
                    if (couponsEntity1.selected) {
                        couponsEntity1.selected = false;
                        dialog_coupons_sure.setTag(-1);
                    } else {
                        couponsEntity1.selected = true;
                        dialog_coupons_sure.setTag(position);
                    }
                    adapter.getData().set(i, couponsEntity1);
                }
            }
            adapter.notifyDataSetChanged();
        });
        view.findViewById(R.id.dialog_coupons_del).setOnClickListener(v -> dialog.dismiss());
        // Confirm sends null for no coupon, or otherwise the entry at the tagged index of
        // couponsEntityList. With no listener it only dismisses.
        dialog_coupons_sure.setOnClickListener(v -> {
            if(dialogCouponsListener!=null) {
                int id= (int) v.getTag();
                if(id==-1){
                    dialogCouponsListener.confirm(null);
                }else {
                    CouponsEntity couponsEntity=couponsEntityList.get(id);
                    dialogCouponsListener.confirm(couponsEntity);
                }
            }
            dialog.dismiss();
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        // Full width and 80% of the other dimension, anchored at the bottom. Example: 2340 tall
        // gives 2340 / 10 * 8 = 1872 pixels.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = ScreenUtil.getScreenHeightPix(context);
            lp.height = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        } else {
            lp.width = ScreenUtil.getScreenWidthPix(context);
            lp.height = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialog.show();

        return dialog;
    }
    public static Dialog showSpecDialog(Context context, GoodsEntity goodsEntity,
                                        List<SpecsEntity> specsList, List<SpecsList.OptionItem> options,int saleNum,String path,
                                        final DialogSpecListener dialogListener) {
        // saleNum becomes the sheet's mode and path becomes the preselected spec string. Both go
        // unchanged to ShowSpecDialog.
        return ShowSpecDialog(context,goodsEntity,specsList, options,saleNum,path,dialogListener);
    }
    /**
     * confirm gets one chosen item per spec group in group order, the stepper value, the matched
     * option (possibly null), and the mode the sheet was opened with.
     */
    public interface DialogSpecListener {
        void confirm(SpecItemEntity[] specItemEntities, int qty, SpecsList.OptionItem optionItem,int type);
        void cancel();
    }


    /**
     * 商品规格选择
     */
    private static Dialog ShowSpecDialog(final Context context, final GoodsEntity goods, List<SpecsEntity> specs, List<SpecsList.OptionItem> options,
                                         int mode, String choseSpecs, final DialogSpecListener onAddCartListenerNew) {

        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // This second call wins, so back and outside taps close the sheet without calling the
        // listener.
        dialog.setCancelable(true);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_spec_view, null);
        dialog.setContentView(dialogView);

        ImageView spec_img = (ImageView) dialogView.findViewById(R.id.dialog_spec_img);
        final TextView spec_del = (TextView) dialogView.findViewById(R.id.dialog_spec_del);
        final ImageView spec_sold_out_tip = (ImageView) dialogView.findViewById(R.id.dialog_spec_sold_out);
        final TextView tv_spec_title = (TextView) dialogView.findViewById(R.id.dialog_spec_title);
        final TextView tv_spec_price = (TextView) dialogView.findViewById(R.id.dialog_spec_money);
        // 规格选项
        final LinearLayout dialog_spec_item = (LinearLayout) dialogView.findViewById(R.id.dialog_spec_item);

        final CartCountButtonNew cv_spec_num = (CartCountButtonNew) dialogView.findViewById(R.id.dialog_cart_count);

        final TextView tv_spec_tip = (TextView) dialogView.findViewById(R.id.dialog_cart_type);
        final TextView be_short_of_stock_text = (TextView) dialogView.findViewById(R.id.dialog_stock);
        final TextView tv_title = (TextView) dialogView.findViewById(R.id.dialog_spec_count_title);

        HImageLoader.loadImage(context, goods.thumb, spec_img, "200");
        // The URL currently shown is kept as a tag under R.id.doctor_inquiry_to_file. Later code
        // reloads the image only when a new non-empty thumb differs from that tag, which avoids
        // reloading the same picture.
        spec_img.setTag(R.id.doctor_inquiry_to_file, goods.thumb);

        // 商品标题
        tv_spec_title.setText(goods.title);
        // 解析已选规格
        final String[] defSpecs;
        // choseSpecs is an underscore-joined list of item ids, one per group in group order, such
        // as "12_40". It is split into defSpecs for preselection. The whole string is compared,
        // ignoring case, with each option's specs to set chooseOption, and when several options
        // match, the last one wins.
        if (!TextUtils.isEmpty(choseSpecs)) {
            defSpecs = choseSpecs.split("_");
            chooseOption = null;
            if (options != null && options.size() > 0) {
                for (SpecsList.OptionItem option : options) {
                    if (choseSpecs.equalsIgnoreCase(option.specs)) {
                        chooseOption = option;
                    }
                }
            }
            // Only the last id in defSpecs chooses a preview picture: any item whose id equals it,
            // after FixValues.fixStr2, swaps in its thumb if that thumb is non-empty and differs
            // from the current tag.
            if (specs != null && specs.size() != 0) {
                for (SpecsEntity specEntity : specs) {
                    for (SpecItemEntity item : specEntity.items) {
                        if (TextUtils.isEmpty(defSpecs[defSpecs.length - 1]))
                            continue;
                        if (TextUtils.equals(defSpecs[defSpecs.length - 1], FixValues.fixStr2(item.id))) {
                            try {
                                String old = (String) spec_img.getTag(R.id.doctor_inquiry_to_file);
                                String url = item.thumb;
                                if (TextUtils.isEmpty(old)) {
                                    if (!TextUtils.isEmpty(url)) {
                                        HImageLoader.loadImage(context, url, spec_img, "200");
                                        spec_img.setTag(R.id.doctor_inquiry_to_file, url);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(url) && !TextUtils.equals(old, url)) {
                                        HImageLoader.loadImage(context, url, spec_img, "200");
                                        spec_img.setTag(R.id.doctor_inquiry_to_file, url);
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }
        } else {
            // With no preselection there is nothing to split, and chooseOption is cleared so a
            // value from an earlier sheet is not reused.
            defSpecs = new String[0];
            chooseOption = null;
        }
        // Mode 2 hides the quantity stepper, the stock notice and the count title, so the user
        // picks specs only. Other modes show the stepper and attach its listener. In both cases
        // price and limit come from chooseOption when it matched, and otherwise from goods with a
        // cap of 1000.
        if (mode == 2) {
            cv_spec_num.setVisibility(View.GONE);
            be_short_of_stock_text.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
            if (chooseOption != null) {
                try {
                    tv_spec_price.setText(String.format("¥%s", FixValues.formatDouble2(chooseOption.marketprice)));
                    // A stock that fails to parse is caught and the cap falls back to 1000, as
                    // with no option.
                    cv_spec_num.setMaxValue(Integer.parseInt(FixValues.fixStr2(chooseOption.stock)));
                } catch (Exception e) {
                    cv_spec_num.setMaxValue(1000);
                }
            } else {
                tv_spec_price.setText(String.format("¥%s", FixValues.formatDouble2(goods.marketprice)));
                cv_spec_num.setMaxValue(1000);
            }
        } else {
            cv_spec_num.setVisibility(View.VISIBLE);
            if (chooseOption != null) {
                try {
                    tv_spec_price.setText(String.format("¥%s", FixValues.formatDouble2(chooseOption.marketprice)));
                    cv_spec_num.setMaxValue(Integer.parseInt(FixValues.fixStr2(chooseOption.stock)));
                } catch (Exception e) {
                    cv_spec_num.setMaxValue(1000);
                }
            } else {
                tv_spec_price.setText(String.format("¥%s", FixValues.formatDouble2(goods.marketprice)));
                cv_spec_num.setMaxValue(1000);
            }
            // The stepper takes a new number only after a full option has been chosen and that
            // option has stock. Before a choice it toasts and setValue is not called. With empty
            // or zero stock it likewise skips setValue, silently.
            cv_spec_num.setOnNumberChangerListener(new CartCountButtonNew.OnNumberChangerListener() {
                @Override
                public void OnNumberChanger(int number) {
                    if (chooseOption == null || TextUtils.isEmpty(chooseOption.specs)) {
                        ((BaseActivity) context).toast("请先选择规格");
                        return;
                    }
                    if (TextUtils.isEmpty(chooseOption.stock) || Integer.parseInt(FixValues.fixStr2(chooseOption.stock)) == 0) {
                    } else {
                        cv_spec_num.setValue(number);
                    }
                }

                @Override
                public void lessThanMin(int min) {
                    ((BaseActivity) context).toast("最少购买" + min + "个");
                }

                @Override
                public void moreThanMax(int max) {
                    ((BaseActivity) context).toast("最多购买" + max + "个");
                }
            });
        }


        // One slot per spec group, filled by preselection and by taps. null means that group has
        // no choice yet, and confirm refuses while any slot is null. Groups with no items get no
        // buttons.
        final SpecItemEntity[] specItemEntities = new SpecItemEntity[specs.size()];
        // Collects the preselected titles joined with "+" for the tip line. It stays null when
        // nothing was preselected, and the tip then shows the prompt text instead.
        StringBuffer choseTitle = null;
        for (int j = 0; j < specs.size(); j++) {
            final int index = j;
            final SpecsEntity specsEntity = specs.get(index);
            if (specsEntity.items == null || specsEntity.items.size() == 0)
                continue;

            // 规格分类标题
            if (!TextUtils.isEmpty(specsEntity.title)) {
                TextView tv_year = new TextView(context);
                tv_year.setText(specsEntity.title);
                tv_year.setTextColor(context.getResources().getColor(R.color.common_color_black));
                tv_year.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_year.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                int padding_v = ScreenUtil.dip2px(context, 12f);
                int padding_h = ScreenUtil.dip2px(context, 6f);
                tv_year.setPadding(0, padding_v, 0, padding_h);
                dialog_spec_item.addView(tv_year);
            }


            final RadioGroup contentView = new RadioGroup(context);
            LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentView.setOrientation(RadioGroup.VERTICAL);
            contentView.setGravity(Gravity.CENTER);
            contentView.setLayoutParams(contentLayoutParams);


            //将radiobutton按照同类型放置
            StringBuffer tempLength = new StringBuffer();
            for (SpecItemEntity item : specsEntity.items) {
                tempLength.append(item.title);
            }
            // The average title length per item, rounded up, decides how many buttons share a row.
            // Example: titles "S", "M" and "XL" total 4 characters over 3 items, ceil(1.33) = 2,
            // which is below 3, so 6 buttons per row. An average of 8 gives 2 per row.
            double len = Math.ceil(tempLength.length() / (double) specsEntity.items.size());
            //按标题平均长度将数据分为每行[1,2,4,5,6]个的五种类型

            int lCount = 2, rowCount = 0;
            // rowCount is the ceiling of items divided by lCount, and with lCount 1 it equals the
            // item count. Example: 7 items at 4 per row give 7 / 4 + 1 = 2 rows, while 8 items
            // give exactly 2.
            if (len >= 10) {
                lCount = 1;
                rowCount = specsEntity.items.size();
            } else if (len < 10 && len >= 7) {
                lCount = 2;
                rowCount = specsEntity.items.size() % lCount == 0 ? specsEntity.items.size() / lCount : specsEntity.items.size() / lCount + 1;
            } else if (len < 7 && len >= 5) {
                lCount = 4;
                rowCount = specsEntity.items.size() % lCount == 0 ? specsEntity.items.size() / lCount : specsEntity.items.size() / lCount + 1;
            } else if (len < 5 && len >= 3) {
                lCount = 5;
                rowCount = specsEntity.items.size() % lCount == 0 ? specsEntity.items.size() / lCount : specsEntity.items.size() / lCount + 1;
            } else {
                lCount = 6;
                rowCount = specsEntity.items.size() % lCount == 0 ? specsEntity.items.size() / lCount : specsEntity.items.size() / lCount + 1;
            }

            for (int i = 0; i < rowCount; i++) {
                LinearLayout linearLayout = new LinearLayout(context);
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ScreenUtil.dip2px(context, 38f));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.setLayoutParams(mLayoutParams);

                // Each row always gets exactly lCount cells. Positions past the last item become
                // invisible, disabled weight-1 placeholders that pad the final row. Example: 7
                // items at 4 per row put items 4 to 6 and one placeholder in the second row.
                for (int l = 0; l < lCount; l++) {
                    int value = i * lCount + l;
                    if (value >= specsEntity.items.size()) {//显示隐藏布局
                        RadioButton radioButton = new RadioButton(context);
                        LinearLayout.LayoutParams mLayoutParams1 = new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        mLayoutParams1.weight = 1;
                        mLayoutParams1.setMargins(0, ScreenUtil.dip2px(context, 8f), 0, 0);
                        radioButton.setGravity(Gravity.CENTER);
                        radioButton.setVisibility(View.INVISIBLE);
                        radioButton.setEnabled(false);
                        radioButton.setLayoutParams(mLayoutParams1);
                        linearLayout.addView(radioButton);
                    } else {//显示
                        RadioButton radioButton = new RadioButton(context);
                        LinearLayout.LayoutParams mLayoutParams1 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,//宽度随着文字变化
                                ScreenUtil.dip2px(context, 28f));
                        // Every cell except the last one in its row gets an 8 dp right margin.
                        // Buttons are 28 dp high and wrap their text width.
                        if ((l + 1) % lCount != 0) {//间距
                            mLayoutParams1.setMargins(0, 0, ScreenUtil.dip2px(context, 8f), 0);
                        }
                        radioButton.setPadding(ScreenUtil.dip2px(context, 10), 0, ScreenUtil.dip2px(context, 10), 0);
                        radioButton.setGravity(Gravity.CENTER);
                        radioButton.setVisibility(View.VISIBLE);
                        radioButton.setTextColor(ContextCompat.getColorStateList(context, R.color.bg_type_rb_txt));
                        radioButton.setBackgroundResource(R.drawable.bg_rb_type_spec);
                        radioButton.setButtonDrawable(android.R.color.transparent);
                        radioButton.setLayoutParams(mLayoutParams1);
                        // The id is a fixed base plus value + 1, so buttons within one group get
                        // distinct ids. RadioGroup.check and the check listener both find buttons
                        // by this id.
                        radioButton.setId(2131296919 + value + 1);
                        // The button carries two tags: the group index under R.id.dialog_spec_item
                        // and the SpecItemEntity as the plain tag. The check listener reads both
                        // to fill the right slot.
                        radioButton.setTag(R.id.dialog_spec_item, j);
                        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        radioButton.setTag(specsEntity.items.get(value));
                        radioButton.setText(specsEntity.items.get(value).title);


                        radioButton.setEnabled(true);
                        // The buttons sit inside row LinearLayouts, not directly in the
                        // RadioGroup, so every tap is routed through contentView.check, which
                        // switches the checked button by id.
                        radioButton.setOnClickListener(v -> contentView.check(v.getId()));
                        try {
                            // Preselection compares the defSpecs entry at this group's index with
                            // each item id. If defSpecs has fewer entries than there are groups,
                            // the index error is caught and the button stays unchecked.
                            if (defSpecs[index].equalsIgnoreCase(FixValues.fixStr2(specsEntity.items.get(value).id))) {
                                radioButton.setChecked(true);
                                contentView.check(radioButton.getId());
                                specItemEntities[index] = specsEntity.items.get(value);
                                if (choseTitle == null) {
                                    choseTitle = new StringBuffer();
                                    choseTitle.append(specsEntity.items.get(value).title);
                                } else {
                                    choseTitle.append("+").append(specsEntity.items.get(value).title);
                                }
                            } else {
                                radioButton.setChecked(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        linearLayout.addView(radioButton);
                    }
                }
                contentView.addView(linearLayout);
            }
            final TextView finalTv_spec_price = tv_spec_price;
            final TextView finalBe_short_of_stock_text = be_short_of_stock_text;
            final TextView finalTv_spec_tip = tv_spec_tip;
            final CartCountButtonNew finalCv_spec_num = cv_spec_num;
            final ImageView finalSpec_img = spec_img;
            // On every check change the item goes into its group's slot and the preview picture is
            // swapped if the item's thumb is new. Then the tip text and the id key are rebuilt
            // from all slots in group order.
            contentView.setOnCheckedChangeListener((radioGroup, id) -> {
                RadioButton checkedRadioButton = (radioGroup.findViewById(id));
                SpecItemEntity item = (SpecItemEntity) checkedRadioButton.getTag();
                specItemEntities[(Integer) checkedRadioButton.getTag(R.id.dialog_spec_item)] = item;

                try {
                    String old = (String) finalSpec_img.getTag(R.id.doctor_inquiry_to_file);
                    String url = item.thumb;
                    if (TextUtils.isEmpty(old)) {
                        if (!TextUtils.isEmpty(url)) {
                            HImageLoader.loadImage(context, url, finalSpec_img, "200");
                            finalSpec_img.setTag(R.id.doctor_inquiry_to_file, url);
                        }
                    } else {
                        if (!TextUtils.isEmpty(url) && !TextUtils.equals(old, url)) {
                            HImageLoader.loadImage(context, url, finalSpec_img, "200");
                            finalSpec_img.setTag(R.id.doctor_inquiry_to_file, url);
                        }
                    }
                } catch (Exception e) {

                }
                StringBuilder stringBuffer = new StringBuilder();
                StringBuilder choseIds = new StringBuilder();
                boolean isHaveAllOption = true;
                // Titles are joined with "+" and ids with "_", in group order. Example: slots with
                // titles Red and XL and ids 3 and 7 give the tip "Red+XL" and the key "3_7".
                for (int k = 0; k < specItemEntities.length; k++) {
                    if (specItemEntities[k] == null) {
                        isHaveAllOption = false;
                    } else {
                        if (k == specItemEntities.length - 1) {
                            stringBuffer.append(specItemEntities[k].title);
                            choseIds.append(specItemEntities[k].id);
                        } else {
                            stringBuffer.append(specItemEntities[k].title).append("+");
                            choseIds.append(specItemEntities[k].id).append("_");
                        }
                    }
                }
                // Only a complete selection looks up the option, by comparing the key with each
                // option's specs string ignoring case. The last match wins. No match clears the
                // stock notice, restores goods' price and sets the cap back to 1000.
                if (isHaveAllOption) {
                    chooseOption = null;
                    for (SpecsList.OptionItem option : options) {
                        if (choseIds.toString().equalsIgnoreCase(option.specs)) {
                            chooseOption = option;
                        }
                    }

                    if (chooseOption != null) {
                        // Empty or zero stock sets the stepper to 0 and shows the shortage notice.
                        // A positive stock becomes the stepper's maximum.
                        if (TextUtils.isEmpty(chooseOption.stock) || Integer.parseInt(FixValues.fixStr2(chooseOption.stock)) == 0) {
                            finalCv_spec_num.setValue(0);
                            finalBe_short_of_stock_text.setVisibility(View.VISIBLE);
                        } else {
                            finalBe_short_of_stock_text.setVisibility(View.GONE);
                            finalCv_spec_num.setMaxValue(Integer.parseInt(FixValues.fixStr2(chooseOption.stock)));
                            // A count above the new stock is lowered to it with a toast. Example:
                            // count 5 with stock 3 becomes 3 and toasts the limit 3.
                            if (finalCv_spec_num.getValue() > Integer.parseInt(FixValues.fixStr2(chooseOption.stock))) {
                                finalCv_spec_num.setValue(Integer.parseInt(FixValues.fixStr2(chooseOption.stock)));
                                ((BaseActivity) context).toast("最多购买" + FixValues.fixStr2(chooseOption.stock) + "个");
                            }
                        }
                        finalTv_spec_price.setText(String.format("¥%s", FixValues.formatDouble2(chooseOption.marketprice)));
                    } else {
                        finalBe_short_of_stock_text.setVisibility(View.GONE);
                        finalCv_spec_num.setMaxValue(1000);
                        finalTv_spec_price.setText(String.format("¥%s", FixValues.formatDouble2(goods.marketprice)));
                    }
                }
                finalTv_spec_tip.setText(stringBuffer.toString());
            });

            dialog_spec_item.addView(contentView);
        }
        // The tip shows the preselected titles, or the prompt text when nothing was preselected.
        tv_spec_tip.setText(choseTitle == null ? "请选择商品规格" : choseTitle.toString());
        spec_del.setOnClickListener(v -> dialog.dismiss());
        // Confirm needs every slot filled, and otherwise it toasts and keeps the sheet open. The
        // return inside the try leaves before dismiss. An exception thrown by the listener is
        // caught and the sheet still closes. With a null listener the button does nothing.
        dialogView.findViewById(R.id.dialog_cart_confirm).setOnClickListener(v -> {
            if (onAddCartListenerNew != null) {
                try {
                    for (SpecItemEntity entity : specItemEntities) {
                        if (entity == null) {
                            ((BaseActivity) context).toast("请选择全部规格");
                            return;
                        }
                    }
                    onAddCartListenerNew.confirm(specItemEntities, cv_spec_num.getValue(), chooseOption, mode);
                } catch (Exception e) {

                }
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Full width and 70% of the other dimension. Example: 2340 tall in portrait gives 2340 /
        // 10 * 7 = 1638 pixels.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = ScreenUtil.getScreenHeightPix(context);
            params.height = ((ScreenUtil.getScreenWidthPix(context)) / 10) * 7;
        } else {
            params.width = ScreenUtil.getScreenWidthPix(context);
            params.height = (ScreenUtil.getScreenHeightPix(context) / 10) * 7;
        }

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);//添加动画
        window.setAttributes(params);

        // A click that reaches the decor view unhandled also dismisses the sheet.
        window.getDecorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }


    /**
     * Receives the SelectPickerEntity after the picker has written the user's choice into it. It
     * is the same object the caller passed in.
     */
    public interface DialogGoodsPicker {
        public void dialogGoodsPicker(SelectPickerEntity goodsPicker);
    }

    //购物车弹窗
    public static void showGoodsPickerDialog(final Context context, GoodsDetailEntity entity, SelectPickerEntity entityPicker, GoodsPickerEntity goodsPicker, DialogGoodsPicker goodsPickers) {
        // isOption decides the mode. When true, spec selection is skipped and submit returns the
        // entity at once. When false, the spec list is shown and submit needs one item per group.
        boolean selectPicker = entityPicker.isOption();
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_picker, null);
        dialog.setContentView(view);
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> dialog.dismiss());
        final ImageView ivGoodsImg = (ImageView) view.findViewById(R.id.iv_goods_img);
        if (!TextUtils.isEmpty(entityPicker.getThumb())) {
            HImageLoader.loadImage(context, entityPicker.getThumb(), ivGoodsImg, "200");
        }
        TextView tvtitle = (TextView) view.findViewById(R.id.tv_good_title);
        tvtitle.setText(String.valueOf(entityPicker.getTitle()));
        final TextView tvGoodPrice = (TextView) view.findViewById(R.id.tv_good_price);
        // The minimum price is shown through R.string.good_price_new, and a false isShowPrice
        // hides it. entityPicker must be non-null, since it is read on the first line.
        tvGoodPrice.setText(context.getString(R.string.good_price_new, DecimalFormatUtils.formatMoney(entityPicker.getMinprice())));
        if (entityPicker != null && !entityPicker.isShowPrice) {
            tvGoodPrice.setVisibility(View.GONE);
        } else {
            tvGoodPrice.setVisibility(View.VISIBLE);
        }

        View groupInfoView = view.findViewById(R.id.goods_detail_group_info);
        TextView grroupTipsView = (TextView) view.findViewById(R.id.goods_detail_member_info_tips);
        // The group-buy line appears only when tuangou exists and either amount formats to
        // something other than "0.00". Both amounts fill R.string.group_back_huobi, which is
        // rendered as HTML.
        if (entity != null && entity.tuangou != null && (!"0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.tuangou.moremoney)) || !"0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.tuangou.headsmoney)))) {
            groupInfoView.setVisibility(View.VISIBLE);
            grroupTipsView.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.group_back_huobi),
                    FixValues.formatDouble2(entity.tuangou.moremoney), FixValues.formatDouble2(entity.tuangou.headsmoney))));
        } else {
            groupInfoView.setVisibility(View.GONE);
        }

        final TextView tvGoodPicker = (TextView) view.findViewById(R.id.tv_good_picker);
        final CartCountButtonNew countButton = (CartCountButtonNew) view.findViewById(R.id.cart_count_button);
        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_num);
        // A true isShowNum hides the quantity row. Further down it also stops an option's price
        // and stock from being applied.
        if (entityPicker.isShowNum()) {
            layout.setVisibility(View.GONE);
        }
        // Each accepted stepper value is also written into entityPicker's goods count, so the
        // entity carries the current quantity.
        countButton.setOnNumberChangerListener(new CartCountButtonNew.OnNumberChangerListener() {
            @Override
            public void OnNumberChanger(int number) {
                countButton.setValue(number);
                entityPicker.setGoodsNum(number);
            }

            @Override
            public void lessThanMin(int min) {
                ((BaseActivity) context).toast("最少购买" + min + "个");
            }

            @Override
            public void moreThanMax(int max) {
                ((BaseActivity) context).toast("最多购买" + max + "个");
            }
        });

        // The starting value and bounds come from entityPicker. If any of these calls throws, the
        // count and both bounds become 1, fixing the quantity at one.
        try {
            entityPicker.setGoodsNum(entityPicker.getGoodsNum());
            countButton.setValue(entityPicker.getGoodsNum());
            countButton.setMinValue(entityPicker.getMinNum());
            countButton.setMaxValue(entityPicker.getMaxNum());
        } catch (Exception e) {
            entityPicker.setGoodsNum(1);
            countButton.setValue(1);
            countButton.setMinValue(1);
            countButton.setMaxValue(1);
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_goods_picker);
        final TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        // In option mode the spec list and its title are hidden, and submit is red from the start.
        if (selectPicker) {
            tvGoodPicker.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tvSubmit.setBackground(context.getResources().getDrawable(R.drawable.bg_red_big_corner));
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entityPicker.setSelectPicker(true);
                    goodsPickers.dialogGoodsPicker(entityPicker);
                    dialog.dismiss();
                }
            });
        } else {
            tvGoodPicker.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            final GoodsPickerAdapter pickerAdapter = new GoodsPickerAdapter(context);
            recyclerView.setAdapter(pickerAdapter);
            // The spec groups come from goodsPicker.getList(). When it is null the adapter gets no
            // data.
            if (goodsPicker.getList() != null) {
                pickerAdapter.setNewData(goodsPicker.getList().getSpecs());
            }
            pickerAdapter.notifyDataSetChanged();
            // One list is shared by the selection listener and the submit click.
            // Submit therefore always sees the selection built on the last tap.
            final List<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean> itemsBeans = new ArrayList<>();
            pickerAdapter.setOnSelectGoodsPicker(new GoodsPickerAdapter.OnSelectGoodsPicker() {
                @Override
                public void onSelectGoodsPicker(int i, int j) {
                    // After each tap every selected item in every group is gathered in group order
                    // and their ids are joined, each followed by "_". i and j point to the tapped
                    // item and are used only for the preview picture.
                    itemsBeans.clear();
                    List<GoodsPickerEntity.ListBean.SpecsBean> data = pickerAdapter.getData();
                    StringBuilder builder = new StringBuilder();
                    for (int i1 = 0; i1 < data.size(); i1++) {
                        for (int j1 = 0; j1 < data.get(i1).getItems().size(); j1++) {
                            if (data.get(i1).getItems().get(j1).isSelect()) {
                                itemsBeans.add(data.get(i1).getItems().get(j1));
                                builder.append(data.get(i1).getItems().get(j1).getId());
                                builder.append("_");
                            }
                        }
                    }

                    try {
                        // The preview picture is swapped only when the tapped item has a non-empty
                        // thumb different from the one recorded in the image's tag. Any exception
                        // here is caught, leaving the picture as it was.
                        String beforeThumb = (String) ivGoodsImg.getTag(R.id.iv_goods_img);
                        String newThumb = data.get(i).getItems().get(j).getThumb();
                        if (TextUtils.isEmpty(beforeThumb)) {
                            if (!TextUtils.isEmpty(newThumb)) {
                                HImageLoader.loadImage(context, newThumb, ivGoodsImg, "200");
                                ivGoodsImg.setTag(R.id.iv_goods_img, newThumb);
                            }
                        } else {
                            if (!TextUtils.isEmpty(newThumb) && !TextUtils.equals(beforeThumb, newThumb)) {
                                HImageLoader.loadImage(context, newThumb, ivGoodsImg, "200");
                                ivGoodsImg.setTag(R.id.iv_goods_img, newThumb);
                            }
                        }
                    } catch (Exception e) {
                    }

                    // When the number of selected items equals the number of groups, the trailing
                    // "_" is cut to form the key, e.g. "5_9_" becomes "5_9". The first option
                    // whose specs equals the key is stored in entityPicker and its title shown.
                    if (pickerAdapter.getData().size() == itemsBeans.size()) {
                        String key = builder.substring(0, builder.lastIndexOf("_"));
                        List<GoodsPickerEntity.ListBean.OptionsBeanX> options = goodsPicker.getList().getOptions();
                        for (int k = 0; k < options.size(); k++) {
                            GoodsPickerEntity.ListBean.OptionsBeanX optionsBean = options.get(k);
                            if (!key.equals(optionsBean.getSpecs())) {
                                continue;
                            }
                            entityPicker.setOptionsBeanX(optionsBean);
                            tvGoodPicker.setText(optionsBean.getTitle());
                            // With isShowNum set, the option and its title are stored and the loop
                            // stops, leaving price and stock limits unchanged.
                            if (entityPicker.isShowNum()) {
                                break;
                            }
                            // The market price is multiplied by "1" at scale 2 through
                            // BigDecimalUtils. The resulting string is shown and stored as both
                            // price and minprice.
                            String optionPrice = BigDecimalUtils.mul(optionsBean.getMarketprice(), "1", 2);
                            tvGoodPrice.setText(context.getString(R.string.good_price, DecimalFormatUtils.formatMoney(optionPrice)));
                            entityPicker.setPrice(optionPrice);
                            entityPicker.setMinprice(optionPrice);
                            try {
                                countButton.setMinValue(1);
                                if (Integer.valueOf(optionsBean.getStock()) == 0) {
                                    countButton.setMaxValue(1111);
                                } else {
                                    // A positive stock becomes the maximum, and a larger count is
                                    // lowered to it with a toast, e.g. count 4 with stock 2
                                    // becomes 2. A stock that does not parse as an integer sets
                                    // both bounds to 1.
                                    countButton.setMaxValue(Integer.valueOf(optionsBean.getStock()));
                                    if (countButton.getValue() > Integer.valueOf(optionsBean.getStock())) {
                                        countButton.setValue(Integer.valueOf(optionsBean.getStock()));
                                        ((BaseActivity) context).toast("最多购买" + Integer.valueOf(optionsBean.getStock()) + "个");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                countButton.setMinValue(1);
                                countButton.setMaxValue(1);
                            }
                            break;
                        }
                        // Submit turns red once every group has a choice and grey otherwise. The
                        // colour is only a hint, since the click handler repeats the count check
                        // itself.
                        tvSubmit.setBackground(context.getResources().getDrawable(R.drawable.bg_red_big_corner));
                    } else {
                        tvSubmit.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_with_corner_cdcbce_30));
                    }
                }
            });
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An incomplete selection only refreshes the list and keeps the sheet open. A
                    // complete one stores the chosen items and spec groups in entityPicker, hands
                    // it to goodsPickers and closes.
                    if (pickerAdapter.getData().size() == itemsBeans.size()) {
                        entityPicker.setSelectPicker(true);
                        entityPicker.setItemsBean(itemsBeans);
                        entityPicker.setSpecsBeanList(goodsPicker.getList().getSpecs());
                        goodsPickers.dialogGoodsPicker(entityPicker);
                        dialog.dismiss();
                    } else {
                        pickerAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = ScreenUtil.getScreenHeightPix(context);
            layoutParams.height = ScreenUtil.getScreenWidthPix(context) / 10 * 7;
        } else {
            layoutParams.width = ScreenUtil.getScreenWidthPix(context);
            // Full width, 70% of the other dimension, at the bottom. Outside taps are enabled just
            // before show.
            layoutParams.height = ScreenUtil.getScreenHeightPix(context) / 10 * 7;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);//添加动画
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Credit-points version of the goods picker on the same layout. Prices are credits, pictures
     * load through Picasso, and specs and options come from CreditShopDetailOptionEntity. The
     * group-buy line is always hidden.
     */
    public static void showCreditShopPickerDialog(final Context context, SelectPickerEntity entityPicker, CreditShopDetailOptionEntity entity, DialogGoodsPicker goodsPickers) {
        boolean selectPicker = entityPicker.isOption();
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_picker, null);
        dialog.setContentView(view);
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> dialog.dismiss());
        view.findViewById(R.id.goods_detail_group_info).setVisibility(View.GONE);
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_goods_img);
        // A non-empty thumb loads through Picasso with the same image as placeholder and error
        // fallback. An empty thumb hides the image view.
        if (!TextUtils.isEmpty(entityPicker.getThumb())) {
            Picasso.with(context).load(entityPicker.getThumb()).error(R.mipmap.img_err_sqare).placeholder(R.mipmap.img_err_sqare).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        TextView title = (TextView) view.findViewById(R.id.tv_good_title);
        if (TextUtils.isEmpty(entityPicker.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(String.valueOf(entityPicker.getTitle()));
        }
        final TextView tvGoodPrice = (TextView) view.findViewById(R.id.tv_good_price);
        // An empty credit hides the price line. Otherwise it is shown through R.string.integral.
        if (TextUtils.isEmpty(entityPicker.getCredit())) {
            tvGoodPrice.setVisibility(View.GONE);
        } else {
            tvGoodPrice.setText(context.getString(R.string.integral, String.valueOf(entityPicker.getCredit())));
        }
        final TextView tvGoodPicker = (TextView) view.findViewById(R.id.tv_good_picker);
        final CartCountButtonNew countButton = (CartCountButtonNew) view.findViewById(R.id.cart_count_button);
        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_num);
        if (entityPicker.isShowNum()) {
            layout.setVisibility(View.GONE);
        }
        // Accepted stepper values are written into entityPicker's goods count, as in the goods
        // picker.
        countButton.setOnNumberChangerListener(new CartCountButtonNew.OnNumberChangerListener() {
            @Override
            public void OnNumberChanger(int number) {
                countButton.setValue(number);
                entityPicker.setGoodsNum(number);
                entityPicker.setGoodsNum(number);
            }

            @Override
            public void lessThanMin(int min) {
                ((BaseActivity) context).toast("最少购买" + min + "个");
            }

            @Override
            public void moreThanMax(int max) {
                ((BaseActivity) context).toast("最多购买" + max + "个");
            }
        });

        // Unlike the goods picker, the minimum here is always 1. On any exception the value and
        // both bounds become 1.
        try {
            countButton.setValue(entityPicker.getGoodsNum());
            countButton.setMinValue(1);
            countButton.setMaxValue(entityPicker.getMaxNum());
        } catch (Exception e) {
            e.printStackTrace();
            countButton.setValue(1);
            countButton.setMinValue(1);
            countButton.setMaxValue(1);
        }
        final TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        // A false isOption shows the spec list, as in the goods picker, and submit then needs one
        // choice per group.
        if (!selectPicker) {
            tvGoodPicker.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_goods_picker);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            final MallPickerAdapter pickerAdapter = new MallPickerAdapter(context);
            recyclerView.setAdapter(pickerAdapter);
            pickerAdapter.setNewData(entity.getSpecs());
            pickerAdapter.notifyDataSetChanged();
            final List<CreditShopDetailOptionEntity.SpecsBean.ItemsBean> itemsBeans = new ArrayList<>();
            pickerAdapter.setOnSelectGoodsPicker(new MallPickerAdapter.OnSelectGoodsPicker() {
                @Override
                public void onSelectGoodsPicker() {
                    itemsBeans.clear();
                    List<CreditShopDetailOptionEntity.SpecsBean> data = pickerAdapter.getData();
                    StringBuilder builder = new StringBuilder();
                    for (int i1 = 0; i1 < data.size(); i1++) {
                        for (int j1 = 0; j1 < data.get(i1).getItems().size(); j1++) {
                            if (data.get(i1).getItems().get(j1).isSelect()) {
                                itemsBeans.add(data.get(i1).getItems().get(j1));
                                builder.append(data.get(i1).getItems().get(j1).getId());
                                builder.append("_");
                            }
                        }
                    }
                    if (pickerAdapter.getData().size() == itemsBeans.size()) {
                        // A complete selection drops the trailing "_" and looks for the first
                        // option whose specs equals the key, as in the goods picker.
                        String substring = builder.substring(0, builder.lastIndexOf("_"));
                        List<CreditShopDetailOptionEntity.OptionsBean> options = entity.getOptions();
                        for (int k = 0; k < options.size(); k++) {
                            CreditShopDetailOptionEntity.OptionsBean optionsBean = options.get(k);
                            if (!substring.equals(optionsBean.getSpecs())) {
                                continue;
                            }
                            entityPicker.setIMOptionsBean(optionsBean);
                            // An option with a thumb replaces the picture through Picasso, with
                            // the same placeholder and error image.
                            if (!TextUtils.isEmpty(optionsBean.getThumb())) {
                                Picasso.with(context).load(optionsBean.getThumb()).error(R.mipmap.img_err_sqare).placeholder(R.mipmap.img_err_sqare).into(imageView);
                            }
                            // The credits shown are the option's credit times the quantity at the
                            // moment of selection, at scale 2 through BigDecimalUtils. Changing
                            // the quantity afterwards does not recompute them. Example: credit 150
                            // with quantity 2 gives the product 300.
                            String mul = BigDecimalUtils.mul(optionsBean.getCredit(), String.valueOf(entityPicker.getGoodsNum()), 2);
                            tvGoodPrice.setText(context.getString(R.string.integral, mul));
                            entityPicker.setPrice(mul);
                            tvGoodPicker.setText(optionsBean.getTitle());
                            break;
                        }
                        tvSubmit.setBackground(context.getResources().getDrawable(R.drawable.bg_red_big_corner));
                    } else {
                        tvSubmit.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_with_corner_cdcbce_30));
                    }
                }
            });
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit repeats the completeness check. A complete selection stores items and
                    // groups in entityPicker through the IM setters, hands it back and closes.
                    if (pickerAdapter.getData().size() == itemsBeans.size()) {
                        entityPicker.setSelectPicker(true);
                        entityPicker.setIMItemsBean(itemsBeans);
                        entityPicker.setIMSpecsBeanList(entity.getSpecs());
                        goodsPickers.dialogGoodsPicker(entityPicker);
                        dialog.dismiss();
                    } else {
                        pickerAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            tvGoodPicker.setVisibility(View.GONE);
            tvSubmit.setBackground(context.getResources().getDrawable(R.drawable.bg_red_big_corner));
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entityPicker.setSelectPicker(true);
                    goodsPickers.dialogGoodsPicker(entityPicker);
                    dialog.dismiss();
                }
            });
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = ScreenUtil.getScreenHeightPix(context);
            layoutParams.height = ScreenUtil.getScreenWidthPix(context) / 10 * 7;
        } else {
            layoutParams.width = ScreenUtil.getScreenWidthPix(context);
            layoutParams.height = ScreenUtil.getScreenHeightPix(context) / 10 * 7;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);//添加动画
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    public static Dialog showMyHealthDialog(Context context, ShareEntity mShareEntity,
                                          CommonDialogs.DialogShareClickListener listener) {
        return ShowMyHealthDialog(context, mShareEntity, listener);
    }

    /**
     * Bottom share sheet that first shows a summary of mShareEntity: its title, send count with a
     * suffix, times text and price.
     */
    private static Dialog ShowMyHealthDialog(Context context, ShareEntity mShareEntity,
                                             CommonDialogs.DialogShareClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_health_share_view, null);
        dialog.setContentView(mView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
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

        // Here share is called before dismiss, the reverse of ShowShareDialog. The two buttons
        // send SHARE_WX and SHARE_CIRCLE, and cancel only closes.
        mView.findViewById(R.id.share_2_wx).setOnClickListener(v -> {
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
        mView.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim); // 添加动画
        dialog.show();
        return dialog;
    }

    public static Dialog showJDGoodsDialog(Context context, List<JDGoodsEntity> mList, int mallCount,
                                          CommonDialogs.DialogCouponsListener listener) {
        return ShowJDGoodsDialog(context, mList, mallCount, listener);
    }

    /**
     * Bottom sheet listing JD goods through DialogJDGoodsAdapter. Both the close and the sure
     * buttons only dismiss.
     */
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

        // %d writes mallCount into the count line, and DialogJDGoodsAdapter also receives it as a
        // string.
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
            // 80% of the other dimension in height and full width, at the bottom with the slide
            // animation.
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

    public static Dialog showGoodsDialog(Context context, List<GoodsEntity> mList, int mallCount,
                                       CommonDialogs.DialogCouponsListener listener) {
        return ShowGoodsDialog(context, mList, mallCount, listener);
    }

    /**
     * Same sheet as ShowJDGoodsDialog for GoodsEntity items. DialogGoodsAdapter receives only the
     * list, not the count.
     */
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

    public static Dialog showWithdrawIntroDialog(Context context, CommonDialogs.DialogClickListener listener) {
        return ShowWithdrawIntroDialog(context, listener);
    }

    public static Dialog showWithdrawIntroDialog(Context context, String content, CommonDialogs.DialogClickListener listener) {
        return ShowWithdrawIntroDialog(context, content, listener);
    }

    /**
     * Centered notice whose body is the content argument. ok reports confirm before dismissing.
     */
    private static Dialog ShowWithdrawIntroDialog(Context context, String content, CommonDialogs.DialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_view_net, null);
        dialog.setContentView(view);
        TextView tvContent = view.findViewById(R.id.dialog_withdraw_content);
        // content is always parsed as HTML, without an image getter or tag handler.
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
     * Variant without arguments for the text: the three lines come from string resources and are
     * rendered as HTML.
     */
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
        // ok calls confirm when a listener is set and then closes. The touch-outside call above
        // also lets back and outside taps close it without a callback.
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
     * Centered picture dialog. The picture loads through Picasso only when url is non-empty, with
     * an error image on failure.
     */
    public static Dialog showGetNowDialog(Context context, String url,
                                          boolean isShow, CommonDialogs.DialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_get_show, null);
        dialog.setContentView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_get_show);
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).error(R.mipmap.err_img_long).into(imageView);
        }
        TextView ivClose = (TextView) view.findViewById(R.id.iv_get_now_close);
        TextView tvGetGo = view.findViewById(R.id.tv_get_show);
        // isShow decides which view confirms: the go button when true, or the picture itself when
        // false. The close view reports cancel. Each of these dismisses before calling back.
        if (isShow) {
            tvGetGo.setVisibility(View.VISIBLE);
            tvGetGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        lp.gravity = Gravity.CENTER;

        // 屏幕宽高
        int orientation = context.getResources().getConfiguration().orientation;
        // 70% of the screen value for the orientation. Example: 1080 gives 1080 / 10 * 7 = 756
        // pixels.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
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
     * Centered advert picture inside a scroll area. Tapping the picture confirms and the close
     * view cancels, both after dismissing.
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
        TextView ivClose = view.findViewById(R.id.iv_get_now_close);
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
        // 90% of the screen value. Example: 1080 gives 1080 / 10 * 9 = 972 pixels, and the scroll
        // area is set to that same width.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = ScreenUtil.getScreenHeightPix(context) / 10 * 9;
        } else {
            lp.width = ScreenUtil.getScreenWidthPix(context) / 10 * 9;
        }
        ViewGroup.LayoutParams mParams = nestedScrollView.getLayoutParams();
        mParams.width = lp.width;
        // The scroll area follows its content height while its width stays equal to the window
        // width.
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        nestedScrollView.setLayoutParams(mParams);
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Same as showAdNowDialogNew except that the scroll area gets a fixed height derived from its
     * width instead of wrapping.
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
        TextView ivClose = view.findViewById(R.id.iv_get_now_close);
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
        // The height is width x 7 / 5 in integer arithmetic, multiplication first. Example: 972 x
        // 7 = 6804, and 6804 / 5 = 1360 pixels.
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

    /**
     * In UpdateVersion, confirm receives a code rather than an address: "1" from the update button
     * and "-1" from the not-now button.
     */
    public interface DialogUpdateVersionClickListener {
        void confirm(String url);

        void cancel();
    }

    private static Dialog UpdateVersion(Context context, AppVersion appVersion, DialogUpdateVersionClickListener clickListener){
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Neither back nor outside taps close it, so the user closes it only with its buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);
        dialog.setContentView(view);
        TextView view1 = view.findViewById(R.id.ok_update);
        TextView cancel = view.findViewById(R.id.no_update);
        TextView version = view.findViewById(R.id.update_version);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // parentW is 80% of the screen width, using integer math. The left margin scales 126.5 out
        // of 275 to parentW. Example: 1080 gives parentW = 8 x 108 = 864 and 864 x 126.5 / 275 =
        // 397.44, stored as 397.
        int parentW=8*(ScreenUtil.getScreenWidthPix(context)/10);
        int parentH=parentW*132;
        double myW=126.5;
        int myH=60;
        double marginLeft=parentW*myW;
        marginLeft=marginLeft/275;//以275为标准宽度 算 居中显示后的margineft
        p.leftMargin=(int)marginLeft;
        // The top margin scales 60 through a height of parentW x 132 over 275, truncating along
        // the way. Example: 864 x 132 = 114048, / 275.0 = 414.72 cast to 414, x 60 = 24840, / 132
        // = 188 pixels.
        int marginTop=(int)(parentH/275.0)*myH;
        marginTop=marginTop/132;
        p.topMargin=marginTop;
        version.setLayoutParams(p);
        // The version text is "V" followed by versions after FixValues.fixStr2.
        version.setText(String.format("V%s", FixValues.fixStr2(appVersion.versions)));
        TextView updateContent = view.findViewById(R.id.update_content);
        // An empty vcon falls back to a fixed default line. Otherwise the server text is shown as
        // it is.
        if (TextUtils.isEmpty(appVersion.vcon)){
            updateContent.setText("修复若干Bug");
        } else {
            updateContent.setText(appVersion.vcon);
        }
        // status 1 hides the not-now button, which leaves only update. status 0 shows it. Any
        // other value leaves the layout's own visibility.
        if (appVersion.status==1) {
            cancel.setVisibility(View.GONE);
        }else if (appVersion.status==0) {
            cancel.setVisibility(View.VISIBLE);
        }
        // Both buttons call confirm, with "1" or "-1", and then dismiss. Without a listener they
        // only close.
        view1.setOnClickListener(v -> {
            if (clickListener!=null)
                clickListener.confirm("1");
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> {
            if (clickListener!=null)
                clickListener.confirm("-1");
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
        dialog.show();
        return dialog;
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
     * Centered payment-success dialog with the amount as given and a picture from url.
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
        // Glide shows the same drawable as placeholder while loading and as fallback on error.
        // Tapping the picture confirms and closes, and the cancel view only closes.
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
        imageView.setOnClickListener(v -> {
            if (clickListener!=null) clickListener.confirm();
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width, height wrapping the content, centered.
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
        // The amount picture and its button scale together from 30% to full size over 500 ms. The
        // animation is started before show().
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
        // Tapping the amount picture confirms and closes, and pay_success_cancel only closes.
        // Neither back nor outside taps close this dialog.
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
        /**
         * Codes sent to confirm(): Crash, 1, from the dialog_crash row, and Code, 2, from the
         * dialog_code row.
         */
        int Crash=1;
        int Code=2;
        void confirm(int type);

        void cancel();
    }

    public static Dialog showChoosePayType(Context context,DialogPayClickListener clickListener){
        return ShowChoosePayType(context,clickListener);
    }

    /**
     * Both choices call back and then dismiss. dialog_cancel only closes, and back and outside
     * taps are off.
     */
    public static Dialog ShowChoosePayType(Context context,DialogPayClickListener clickListener){
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_pay_type, null);
        dialog.setContentView(view);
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

    public static Dialog ShowConvertSuccess(Context context,String price, DialogClickListener clickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_convert_success, null);
        dialog.setContentView(view);
        TextView priceText=view.findViewById(R.id.dialog_convert_score);
        TextView cancel=view.findViewById(R.id.dialog_cancel_tv);
        // price is shown followed by a fixed suffix.
        priceText.setText(price+"积分已经放入您帐户");
        // The dialog_cancel row reports confirm rather than cancel, and then closes.
        view.findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
            if (clickListener!=null) clickListener.confirm();
            dialog.dismiss();
        });
        // An RxTimer runs a countdown that confirms by itself at the end. It starts in onShow and
        // is cancelled in the dismiss listener, whatever closes the dialog.
        final RxTimer timer = new RxTimer();
        dialog.setOnShowListener(dialog1 -> {
            if (timer != null) {
                cancel.setText(String.format(context.getResources().getString(R.string.doctor_video_convert_str), 3));
                // While number is below 3 the label shows 3 - number through the format resource.
                // At 3 the timer is cancelled, the listener confirmed and the dialog closed.
                // Example: number 1 shows 2. A tap before then dismisses, which cancels the timer.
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
        // Cancelling on dismiss stops further ticks once the dialog is closed. Any exception from
        // cancel is ignored.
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

    public static Dialog ShowVerifyDialog(Context context, DialogClickListener clickListener){
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_verify_dialog, null);
        dialog.setContentView(view);
        // One RxTimer serves the delayed refresh after a failed attempt. It is cancelled on
        // success, on too many failures and by the cancel button.
        RxTimer rxTimer=new RxTimer();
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
        captCha.setMode(Captcha.MODE_BAR);
        captCha.setCaptchaListener(new Captcha.CaptchaListener() {

            // Success cancels any pending refresh, reports confirm and closes the dialog. The
            // returned string is the result text handed back to Captcha.
            @Override
            public String onAccess(long time) {
                try {
                    if (rxTimer != null){
                        rxTimer.cancel();
                    }
                } catch (Exception e){
                }

                if (clickListener!=null)
                    clickListener.confirm();
                dialog.dismiss();
                return "验证通过";
            }

            @Override
            public String onFailed(int failCount) {
                try {
                    // After a failure the timer ticks. On the first tick where number is at least
                    // 1, the background is refreshed and the timer cancelled, so the new puzzle
                    // appears after a delay rather than at once.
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
                // At the maximum failure count the timer is stopped and a toast is shown through a
                // BaseActivity cast. The dialog then closes without calling the listener.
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
        // The argument order differs: this wrapper takes name before headUrl, and ShowRatingDialog
        // takes headUrl before name. The call swaps them to match.
        return ShowRatingDialog(context,headUrl,name,hospitalAndDepartment,clickListener);
    }

    public static Dialog ShowRatingDialog(Context context,String headUrl,String name, String hospitalAndDepartment, DialogClickListener clickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_doctor_success, null);
        dialog.setContentView(view);
        TextView name_=view.findViewById(R.id.dialog_doctor_name);
        // The name is followed by the hospital text in parentheses, e.g. name "A" with "B" gives
        // "A(B)".
        name_.setText(name + "(" + hospitalAndDepartment + ")");
        // The head view is cast to CircleImageView for HImageLoader.loadHeadImage.
        HImageLoader.loadHeadImage(context,headUrl,(com.milario.component.widget.CircleImageView) view.findViewById(R.id.dialog_doctor_head));
        // The main button confirms and the close view cancels. Both call back before dismissing,
        // and back and outside taps are off.
        view.findViewById(R.id.doctor_dialog_btn).setOnClickListener(v -> {
            if (clickListener!=null) clickListener.confirm();
            dialog.dismiss();
        });
        view.findViewById(R.id.dialog_doctor_close).setOnClickListener(v -> {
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

    /**
     * Code-entry dialog. Back and outside taps close it without a callback.
     */
    private static Dialog ShowExchangeDialog(Context context, DialogItemClickListener clickListener) {
        final Dialog dialog = new Dialog(context,R.style.DialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_car, null);
        dialog.setContentView(view);
        EditText mEt=(EditText)view.findViewById(R.id.et_dialog_et);
        // While the field is empty and has focus, the hint is cleared and the cursor shown. When
        // it loses focus still empty, the hint comes back and the cursor is hidden. A field
        // holding text is left alone.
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
                // The text is read 200 ms after the tap, with an isShowing guard as in the
                // nickname dialog. Empty trimmed input toasts and keeps the dialog open. Otherwise
                // it dismisses and passes the trimmed code.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                if(!dialog.isShowing()){
                                    return;
                                }
                                String hintStr= mEt.getText().toString().trim();
                                if(StringUtils.isEmpty(hintStr)){
                                    ((BaseActivity) context).toast("请输入套餐使用码");
                                }else {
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

    /**
     * confirm gets the reason text and its index from the static selectedStr and selected. If no
     * row was tapped, they are the def and defPosition passed in.
     */
    public interface DialogCancelOrderClickListener {
        void confirm(String selectedReason,int selected);
        void cancel();
    }

    /**
     * Two-choice dialog: the goods row reports "1" and the other row "2", each before dismissing.
     * The cancel row only closes.
     */
    private static Dialog ShowOverSeaDialog(Context context, final DialogItemClickListener listener){
        final Dialog dialog = new Dialog(context,R.style.DialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_over_sea, null);
        dialog.setContentView(v);
        v.findViewById(R.id.dialog_over_sea_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.confirm("1");
                }
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.dialog_over_sea_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.confirm("2");
                }
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.dialog_over_sea_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();

        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            p.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            p.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setAttributes(p);
        dialog.show();
        return dialog;
    }

    public interface DialogJDGoodsPicker {
        void dialogGoodsPicker(JdGoodsOption jdGoodsOption);
    }

    public static Dialog showLifeAddCartDialog(Context context, String type, DialogIdentifyItemClickListener listener) {
        return ShowLifeAddCart1Dialog(context, type, listener);
    }


    /**
     * Quantity sheet: confirm passes an empty tag and the stepper's value in the role argument.
     * With a null listener confirm does nothing.
     */
    private static Dialog ShowLifeAddCart1Dialog(Context context, String type,
                                                 final DialogIdentifyItemClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_add_cart_view, null);
        dialog.setContentView(v);
        final ImageView imageView = (ImageView) v.findViewById(R.id.dialog_life_img);
        TextView title = (TextView) v.findViewById(R.id.dialog_life_title);
        TextView del = (TextView) v.findViewById(R.id.dialog_life_del);
        ImageView soldout = (ImageView) v.findViewById(R.id.dialog_life_sold_out);
        final CountLifeButton buttonValueChanger = (CountLifeButton) v.findViewById(R.id.dialog_life_cart_count);
        TextView price = (TextView) v.findViewById(R.id.dialog_life_price);
        TextView confirm = (TextView) v.findViewById(R.id.dialog_life_confirm);
        // Every stepper change is accepted as it is, with no stock check.
        buttonValueChanger.setOnNumberChangeListener(number -> buttonValueChanger.setValue(number));

        del.setOnClickListener(v1 -> dialog.dismiss());
        confirm.setOnClickListener(v12 -> {
            if (null != listener) {
                listener.confirm("", buttonValueChanger.getValue());
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();

        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            p.width = ScreenUtil.getScreenHeightPix(context);
            p.height = ScreenUtil.getScreenWidthPix(context) / 10 * 7;
        } else {
            p.width = ScreenUtil.getScreenWidthPix(context);
            p.height = ScreenUtil.getScreenHeightPix(context) / 10 * 7;
        }
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(p);
        dialog.show();
        return dialog;
    }

    /**
     * 京东商品选择框
     *
     * @param jdGoodsOption
     * @param dialogJDGoodsPicker
     */
    public static void showJDGoodsPickerDialog(Context context, JdGoodsOption jdGoodsOption, JdGoodsDetailEntity detail, DialogJDGoodsPicker dialogJDGoodsPicker){
        // Option picker that edits the given JdGoodsOption in place. Label taps rewrite its sale
        // price, prodId and option text, the stepper rewrites its count, and submit hands the same
        // object back.
        Dialog goodsDialog = new Dialog(context, R.style.bottomDialog);
        View pickerView = LayoutInflater.from(context).inflate(R.layout.dialog_jd_goods_picker, null);
        goodsDialog.setContentView(pickerView);
        pickerView.findViewById(R.id.iv_close).setOnClickListener(v -> goodsDialog.dismiss());
        ImageView ivGoodsImg = pickerView.findViewById(R.id.iv_goods_img);
        if (!TextUtils.isEmpty(detail.goods.imgPrimary)){
            HImageLoader.loadImage(context,detail.goods.imgPrimary,ivGoodsImg,"200");
        }

        TextView tvTitle = pickerView.findViewById(R.id.tv_good_title);
        tvTitle.setText(String.valueOf(detail.goods.prodName));
        TextView tvPrice = pickerView.findViewById(R.id.tv_good_price);
        // An empty sale price counts as out of stock: the price line shows a fixed out-of-stock
        // text, and the stepper refuses changes with a toast.
        if (TextUtils.isEmpty(jdGoodsOption.getSalePrice())){
            tvPrice.setText("暂时无货");
        }else {
            tvPrice.setText(context.getString(R.string.good_price, DecimalFormatUtils.formatMoney(jdGoodsOption.getSalePrice())));
        }

        TextView tvPickerText = pickerView.findViewById(R.id.tv_good_picker);
        tvPickerText.setText(jdGoodsOption.getOptionStr());
        TextView tvPickerTitle = pickerView.findViewById(R.id.tv_picker_title);
        CartCountButton cartCountButton = pickerView.findViewById(R.id.cart_count_button);
        TextView tvSubmit = pickerView.findViewById(R.id.tv_submit);

        cartCountButton.setOnNumberChangerListener(value -> {
            if (TextUtils.isEmpty(jdGoodsOption.getSalePrice())){
                ((BaseActivity)context).toast("所选规格暂时无货");
            }else {
                cartCountButton.setValue(value);
                jdGoodsOption.setCount(value);
            }
        });
        // The count and its maximum come from jdGoodsOption.
        cartCountButton.setValue(jdGoodsOption.getCount());
        cartCountButton.setMaxValue(jdGoodsOption.getMaxNum());

        // The current option text is shown only when it is non-empty.
        if (TextUtils.isEmpty(jdGoodsOption.getOptionStr())){
            tvPickerText.setVisibility(View.GONE);
        }else {
            tvPickerText.setVisibility(View.VISIBLE);
        }

        tvSubmit.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_with_corner_ff5558_30));
        // Submit is always red and always returns jdGoodsOption. dialogJDGoodsPicker must be
        // non-null.
        tvSubmit.setOnClickListener(v -> {
            dialogJDGoodsPicker.dialogGoodsPicker(jdGoodsOption);
            goodsDialog.dismiss();
        });

        // Without option data, the label title is hidden and only the current option text remains.
        if (detail.option == null || detail.option.size()<=0){
            tvPickerTitle.setVisibility(View.GONE);
        }else {
            tvPickerTitle.setVisibility(View.VISIBLE);
            LabelLayoutView tvPickerLabel = pickerView.findViewById(R.id.tv_picker_label);
            List<RecordLabel> listData = new ArrayList<>();
            int mPosition = -1;
            // Each option becomes a label whose text joins its attribute values with "+", e.g.
            // "Red+64G". The label whose prodId equals the current one is marked clicked. Each
            // option needs at least one skuAttr, since content is built from them and then read.
            for (int i = 0; i < detail.option.size(); i++) {
                RecordLabel r = new RecordLabel();
                StringBuffer content = null;
                for (JdGoodsOption.SkuAttrs skuAttr : detail.option.get(i).skuAttrs) {
                    if (content == null) {
                        content = new StringBuffer();
                        content.append(skuAttr.attrValue);
                    } else {
                        content.append("+");
                        content.append(skuAttr.attrValue);
                    }
                }

                if (jdGoodsOption.prodId == detail.option.get(i).prodId) {
                    r.setClick(true);
                    mPosition = i;
                }
                r.setTextValue(content.toString());
                r.setPosition(i);
                listData.add(r);
            }
            tvPickerLabel.setStringList(listData);
            // With no matching prodId the first label is highlighted. The highlight sets the label
            // background and the red text colour directly on that label's TextView.
            if (mPosition == -1) {
                mPosition = 0;
            }
            tvPickerLabel.setChooseIndex(mPosition);
            tvPickerLabel.getTextViewList().get(mPosition).setBackgroundResource(R.drawable.bg_picker_label_back);
            tvPickerLabel.getTextViewList().get(mPosition).setTextColor(context.getResources().getColor(R.color.common_color_red));
            // A label tap finds that option's sale price in detail.status by prodId. The last
            // match wins, and the price is empty if there is none. jdGoodsOption then takes that
            // price, prodId and joined text.
            tvPickerLabel.setOnLabelClickListener(item -> {
                JdGoodsOption mJdGoodsOption = detail.option.get(item.getPosition());
                String salePrice = "";
                for (JDGoodsStatus jdGoodsStatus:detail.status){
                    if (mJdGoodsOption.prodId == jdGoodsStatus.prodId){
                        salePrice = jdGoodsStatus.salePrice;
                    }
                }

                StringBuffer content = null;

                for (JdGoodsOption.SkuAttrs skuAttr : mJdGoodsOption.skuAttrs) {
                    if (content == null) {
                        content = new StringBuffer();
                        content.append(skuAttr.attrValue);
                    } else {
                        content.append("+");
                        content.append(skuAttr.attrValue);
                    }
                }

                // An empty price shows the out-of-stock text and resets the count to 1, both on
                // the stepper and on jdGoodsOption.
                if (TextUtils.isEmpty(salePrice)){
                    tvPrice.setText("暂时无货");
                    cartCountButton.setValue(1);
                    jdGoodsOption.setCount(1);
                }else {
                    tvPrice.setText(context.getString(R.string.good_price, DecimalFormatUtils.formatMoney(salePrice)));
                }

                jdGoodsOption.setSalePrice(salePrice);
                jdGoodsOption.prodId = mJdGoodsOption.prodId;
                jdGoodsOption.setOptionStr(content.toString());
                tvPickerText.setText(content.toString());
            });
        }

        Window window = goodsDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.dialogAnim);
        goodsDialog.setCanceledOnTouchOutside(true);
        goodsDialog.show();

    }

    public static Dialog showApplyCancelOrderDialog(Context context, List<String> list, String def, int defPosition , CommonDialogs.DialogCancelOrderClickListener listener) {
        return ShowApplyCancelOrderDialog(context,list,def,defPosition,listener);
    }

    /**
     * Bottom sheet of cancellation reasons. The choice lives in the static selected and
     * selectedStr fields, not in the adapter.
     */
    private static Dialog ShowApplyCancelOrderDialog(Context context, List<String> list,String def,int defPosition,
                                                    final CommonDialogs.DialogCancelOrderClickListener listener){
        final Dialog dialog = new Dialog(context,R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_apply_cancel_order, null);
        dialog.setContentView(v);
        RecyclerView recyclerView = v.findViewById(R.id.dialog_reason_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ApplyCancelReasonAdapter applyCancelReasonAdapter = new ApplyCancelReasonAdapter(context,null);
        recyclerView.setAdapter(applyCancelReasonAdapter);
        // The adapter gets def and the list. How def is marked when rows are bound is left to the
        // adapter.
        applyCancelReasonAdapter.setDef(def);
        applyCancelReasonAdapter.setNewData(list);
        applyCancelReasonAdapter.notifyDataSetChanged();
        // The static selection is reseeded from the arguments on each call, replacing anything
        // left by an earlier sheet.
        selected = defPosition;
        selectedStr = def;

        // Tapping the ticked row does nothing. Otherwise Picasso sets the old row's icon to the
        // unticked image and the new row's to the ticked one. This only touches rows that are
        // bound, because findViewHolderForAdapterPosition returns null for others, but the static
        // fields always update.
        applyCancelReasonAdapter.setOnItemClickListener((adapter12, view, position) -> {
            //取消原来的勾选
            if (selected == position) {
                return;
            }
            if (selected != -1) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(selected);
                if (viewHolder != null && viewHolder instanceof BaseViewHolder) {
                    ImageView imageView = ((BaseViewHolder) viewHolder).getView(R.id.apply_cancel_reason_img);
                    Picasso.with(context).load(R.drawable.icon_apply_cancel_order_un).into(imageView);
                }
            }

            //选中当前 item
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && viewHolder instanceof BaseViewHolder) {
                ImageView imageView = ((BaseViewHolder) viewHolder).getView(R.id.apply_cancel_reason_img);
                Picasso.with(context).load(R.drawable.icon_apply_cancel_order).into(imageView);
            }
            selected = position;
            selectedStr = list.get(position);
        });

        // Submit closes the sheet first and then reports the static text and index.
        v.findViewById(R.id.dialog_reason_submit).setOnClickListener(v12 -> {
            dialog.dismiss();
            if (null != listener) {
                listener.confirm(selectedStr, selected);
            }

        });


        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();


        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            p.width = ScreenUtil.getScreenHeightPix(context);
        } else {
            p.width = ScreenUtil.getScreenWidthPix(context);
        }
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(p);
        dialog.show();
        return dialog;
    }

    /**
     * 取消订单 确认取消订单对话框
     *
     * @param context
     * @param listener
     * @return
     */
    public static Dialog showCancelOrderDialog(Context context, CommonDialogs.DialogClickListener listener) {
        return ShowCancelOrderDialog(context,listener);
    }


    /**
     * Confirmation dialog: submit confirms and then closes, and dialog_reason_cancel only closes.
     * Back and outside taps also close it.
     */
    public static Dialog ShowCancelOrderDialog(Context context, final CommonDialogs.DialogClickListener listener){
        final Dialog dialog = new Dialog(context,R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_choose_cancel_order, null);
        dialog.setContentView(v);
        v.findViewById(R.id.dialog_reason_submit).setOnClickListener(v1 -> {
            if (null != listener) {
                listener.confirm();
            }

                dialog.dismiss();
        });
        v.findViewById(R.id.dialog_reason_cancel).setOnClickListener(v12 -> dialog.dismiss());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();

        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            p.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            p.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setAttributes(p);
        dialog.show();
        return dialog;
    }

    /**
     * Message dialog on R.layout.dialog_new_one_btn. type 2 gives one button, and any other value
     * gives two.
     */
    public static Dialog ShowDialogNewOneBtn(Context context, String point, String msg, String left, String right, final DialogClickListener listener, final int type) {
        final Dialog dialog = new Dialog(context,R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_new_one_btn, null);
        dialog.setContentView(v);
        // An empty point hides the title view.
        if (TextUtils.isEmpty(point)) {
            v.findViewById(R.id.point).setVisibility(View.GONE);
        } else {
            ((TextView) v.findViewById(R.id.point)).setText(point);
        }

        // msg must be non-null. Only text containing "font" or "<p>" is rendered as HTML.
        if (msg.contains("font") || msg.contains("<p>")) {
            ((TextView) v.findViewById(R.id.toast)).setText(Html.fromHtml(msg));
        } else {
            ((TextView) v.findViewById(R.id.toast)).setText(msg);
        }

        // An empty left label becomes R.string.sure. right has no fallback.
        if(TextUtils.isEmpty(left)) {
            left = context.getResources().getString(R.string.sure);
        }

        // type 2 writes left to one_ok. Other types write left to confirm and right to cancel,
        // hide one_ok and show the divider.
        if(type == 2){
            ((TextView) v.findViewById(R.id.one_ok)).setText(left);
        }else{
            ((TextView) v.findViewById(R.id.two_confirm)).setText(left);
            ((TextView) v.findViewById(R.id.two_cancel)).setText(right);
            v.findViewById(R.id.one_ok).setVisibility(View.GONE);
            v.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
        // Cancel reports cancel(), and both confirm and one_ok report confirm(), each after
        // dismissing. Handlers go on all three buttons whatever type is.
        v.findViewById(R.id.two_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dialog.dismiss();
                if (null != listener) {
                    listener.cancel();

                }
            }
        });

        v.findViewById(R.id.two_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dialog.dismiss();
                if (null != listener) {
                    listener.confirm();
                }
            }
        });

        v.findViewById(R.id.one_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != listener) {
                    listener.confirm();
                }
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();

        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            p.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            p.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setAttributes(p);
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
    public static Dialog ShowDialogNewOneBtnFa(Context context, String point, String content, String confirm, String cancel, final DialogClickListener dialogClickListener, int btnType) {
        // Same layout and flow as ShowDialogNewOneBtn, but btnType replaces type, and in the
        // two-button case both labels are recoloured.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        // Local copies of the arguments. Only oneOk is reassigned, when confirm is empty.
        String oneOk = confirm, twoCancel = cancel, twoContent = content, onePoint = point;
        View notice = LayoutInflater.from(context).inflate(R.layout.dialog_new_one_btn, null);
        dialog.setContentView(notice);
        if (TextUtils.isEmpty(point)) {
            ((TextView) notice.findViewById(R.id.point)).setVisibility(View.GONE);
        } else {
            ((TextView) notice.findViewById(R.id.point)).setText(onePoint);
        }
        // content must be non-null. Plain text is also centered horizontally, while HTML keeps the
        // view's own gravity.
        if (content.contains("font") || content.contains("<p>")) {
            ((TextView) notice.findViewById(R.id.toast)).setText(Html.fromHtml(twoContent));
        } else {
            ((TextView) notice.findViewById(R.id.toast)).setText(twoContent);
            ((TextView) notice.findViewById(R.id.toast)).setGravity(Gravity.CENTER_HORIZONTAL);
        }
        if (TextUtils.isEmpty(oneOk)) {
            oneOk = context.getResources().getString(R.string.sure);
        }
        // btnType 2 fills only one_ok. Any other value fills the pair in R.color.color_333, hides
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
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        String oneOk = confirm, twoCancel = cancel, twoContent = content, onePoint = point;
        // Same flow as ShowDialogNewOneBtnFa on R.layout.dialog_new_one_btn_client. The confirm
        // text is white, and with two buttons both the divider and the line view are hidden.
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
        // btnType 2 fills only one_ok. Otherwise confirm and cancel get their labels and colours
        // and the single button is hidden.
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
        return ShowLifeInputPwDialog(activity, point, money, listener);
    }

    /**
     * Bottom payment-password sheet with its own number keys. point and money fill the header,
     * with a currency sign before money.
     */
    private static Dialog ShowLifeInputPwDialog(Context activity, String point, String money, DialogItemClickListener listener) {
        Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_life_life_pay_paasword, null);
        dialog.setContentView(view);

        TextView _point = (TextView) view.findViewById(R.id.dialog_life_pay_password_point);
        TextView _money = (TextView) view.findViewById(R.id.dialog_life_pay_password_money);
        _point.setText(point);
        _money.setText("¥" + money);
        // PasswordView holds the digits. After each key its text is copied into _Txt_PPW, and
        // confirm reads that copy, so each key handler must re-copy.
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
        TextView _delkey = (TextView) view.findViewById(R.id.key_del);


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
                    String value = _Txt_PPW.getText().toString();
                    // Fewer than 6 characters shows a toast and keeps the sheet open. Otherwise
                    // listener gets the value and the sheet closes. Example: "12345" is rejected
                    // and "123456" is passed on.
                    if (value.length() < 6) {
                        SingleToast.getSingleInstance().showButtomToast("请输入6位数字密码");
                        return;
                    }
                    if (null != listener) {
                        listener.confirm(value);
                    }
                    dialog.dismiss();
                }
        );

        // Each digit key appends through PasswordView.addPassword and then refreshes the copy.
        _key1.setOnClickListener(
                (View v) -> {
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
        // Delete removes through deletePassword and refreshes the copy in the same way.
        _delkey.setOnClickListener(
                v -> {
                    _EditText.deletePassword();
                    _Txt_PPW.setText(_EditText.getText());
                }
        );
        Window window = dialog.getWindow();
        LayoutParams attrs = window.getAttributes();
        // Full screen width in every orientation, at the bottom with the slide animation.
        attrs.width = ScreenUtil.getScreenWidthPix(activity);
        window.setAttributes(attrs);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(attrs);
        dialog.show();
        return dialog;
    }

    public static void showPrivateDialogOne(Activity activity, final SimpleCallback2 callback, SimpleCallback linkCallback) {
        final Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        // The layout is set by id, and its views are then looked up on the dialog itself. Neither
        // back nor outside taps close it.
        dialog.setContentView(R.layout.dialog_private_one);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final TextView mBtnConfirm = (TextView) dialog.findViewById(R.id.btn_confirm);
        final TextView mBtnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView tvContent = (TextView) dialog.findViewById(R.id.content);

        // A transparent highlight hides the background flash when a span is tapped.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        String text = activity.getString(R.string.eml_private_rules);


        SpannableString ss = new SpannableString(text);
        // Both spans call linkCallback with the dialog and an empty value without dismissing, so
        // the caller decides what to open while the dialog stays up.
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
        // The spans cover fixed character ranges of R.string.eml_private_rules. Editing or
        // translating that string shifts the text they cover, and a range past the string's end
        // makes setSpan throw.
        ss.setSpan(link1, 35, 41, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(link2, 105, 111, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(ss);
        // LinkMovementMethod is what sends taps on the spans to their onClick.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // One listener serves both buttons and tells them apart by id. Both dismiss first. Confirm
        // then calls onConfirmClick with an empty value and the other button calls onCancelClick.
        // callback must be non-null.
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
            // 70% width computed in floating point before the cast. Example: 1085 / 10.0 x 7 =
            // 759.5, stored as 759, where the integer-first form in other builders would give 756.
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
     * Follow-up consent dialog on the same layout, with plain text, fixed button labels and no
     * links.
     */
    public static void showPrivateDialogTwo(Activity activity, final SimpleCallback2 callback) {
        final Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_private_one);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final TextView mBtnConfirm = (TextView) dialog.findViewById(R.id.btn_confirm);
        final TextView mBtnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView tvContent = (TextView) dialog.findViewById(R.id.content);

        // The second consent text replaces the layout's content, and the two labels are set as
        // literals.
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


    public interface DialogCalendarClickListener {
        void confirm(String start, String end);

        void cancel();
    }

    /**
     * Callback taking the dialog and a value. The consent dialogs pass an empty string.
     */
    public interface SimpleCallback {
        void onConfirmClick(Dialog dialog, String value);
    }

    /**
     * Adds a refusal path. Both consent dialogs call onCancelClick after dismissing.
     */
    public interface SimpleCallback2 extends SimpleCallback {
        void onCancelClick();
    }
}
