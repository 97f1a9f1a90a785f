package com.milario.component.widget;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.PromotionAdapter;
import com.milario.model.bean.GoodsDetailEntity;
import com.milario.model.entity.SpecsList;
import java.util.List;

/**
 * Static factories for message, list and promotion dialogs. Every method shows the dialog before
 * returning it.
 */
public class CommonDialogs {
    public static final int SELECT_DIALOG = 1;
    public static final int RADIO_DIALOG = 2;

    public static final int ALIPAY = 1; // 支付宝
    public static final int WX = 2; // 微信
    public static final int BANK = 3; // 银联

    private static SpecsList.OptionItem chooseOption;
    static int selected;
    static String selectedStr = "";

    /**
     * 列表弹框
     *
     * @param title 标题，为空时不显示
     * @param items 列表项
     */
    public static Dialog showListDialog(Context context, String title, String[] items, DialogItemClickListener cl) {
        return ShowDialog(context, title, items, cl);
    }

    public static Dialog showRedCancelListDialog(Context context, String title, String[] items, DialogResultClickListener cl) {
        return ShowRedCancelDialog(context, title, items, cl);
    }

    /**
     * 一般弹框（自选状态）
     */
    public static Dialog showSelectDialog(Context context, String infoMessage, DialogClickListener cl) {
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
        return ShowDialog(context, title, message, sureButton, onelButton, cl, SELECT_DIALOG);
    }


    /**
     * @param title     标题
     * @param message   提示语
     * @param oneButton 确定框
     */
    public static Dialog showSelectDialog(Context context, String title, String message, String oneButton, DialogClickListener cl) {
        return ShowDialog(context, title,
                message, oneButton, "取消", cl, SELECT_DIALOG);
    }

    /**
     * 单选弹框（只有确定按钮）
     */
    public static Dialog showRadioDialog(Context context, String message, DialogClickListener cl) {
        // The "取消" label has no effect here, because RADIO_DIALOG never sets the cancel text.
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
        // The empty cancel label is ignored in RADIO_DIALOG. An empty ok label becomes
        // R.string.sure.
        return ShowDialog(context, mtitle, message, ok, "", cl, RADIO_DIALOG);
    }
    /**
     * @param mtitle       标题
     * @param message      提示语
     * @param okButton     确定框
     * @param cancelButton 取消框
     */
    public static Dialog showNewDialog(Context context, String mtitle, String message, String okButton, String cancelButton, DialogClickListener cl) {
        return ShowDialog1(context, mtitle, message, okButton, cancelButton, cl);
    }

    /**
     * 一个按钮的弹框
     */
    public static Dialog showNewOneBtnDialog(Context context, String mtitle, String message, String buttonText, DialogClickListener cl) {
        return ShowNewOneBtnDialog(context, mtitle, message, buttonText, cl);
    }

    /**
     * One-button dialog sized and animated like the two-button ones. It never calls cancel() on
     * the listener.
     */
    private static Dialog ShowNewOneBtnDialog(Context context, String title, String infoMsg, String buttonText, final
    DialogClickListener cl) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Back and outside taps are ignored, so the single button is the only way to close this
        // dialog and reach confirm().
        dialog.setCancelable(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_ont_btn, null);
        dialog.setContentView(layout);
        ((TextView) layout.findViewById(R.id.point)).setText(title);
        if (infoMsg.contains("font") || infoMsg.contains("<p>")) {
            ((TextView) layout.findViewById(R.id.toast)).setText(Html.fromHtml(infoMsg));
        } else {
            ((TextView) layout.findViewById(R.id.toast)).setText(infoMsg);
        }
        ((TextView) layout.findViewById(R.id.ok)).setText(buttonText);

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
        if (context.getResources().getConfiguration().orientation == 2) {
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
     * Two-button dialog using layout dialog1. Unlike ShowDialog, both labels are used as given,
     * with no fallback for an empty OK.
     */
    private static Dialog ShowDialog1(Context context, String title, String infoMsg, String OK, String Cancel, final
    DialogClickListener cl) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Only setCancelable(false) is set here, so Back and outside taps do nothing. The dialog
        // closes only through its two buttons.
        dialog.setCancelable(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog1, null);
        dialog.setContentView(layout);
        ((TextView) layout.findViewById(R.id.point)).setText(title);
        if (infoMsg.contains("font") || infoMsg.contains("<p>")) {
            ((TextView) layout.findViewById(R.id.toast)).setText(Html.fromHtml(infoMsg));
        } else {
            ((TextView) layout.findViewById(R.id.toast)).setText(infoMsg);
        }
        ((TextView) layout.findViewById(R.id.cancel)).setText(Cancel);
        ((TextView) layout.findViewById(R.id.ok)).setText(OK);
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
        if (context.getResources().getConfiguration().orientation == 2) {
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
        // Shared builder for the showSelectDialog, showRadioDialog and showOneBtnDialog variants.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Android's setCanceledOnTouchOutside(true) also switches the dialog back to cancelable,
        // so with this order the Back key and an outside tap both close it. Neither path calls the
        // listener's cancel() or confirm().
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog, null);
        dialog.setContentView(layout);
        ((TextView) layout.findViewById(R.id.point)).setText(title);
        // Any message containing "font" or "<p>" is parsed as HTML, including plain text that
        // merely contains the word "font". A null message throws here.
        if (infoMsg.contains("font") || infoMsg.contains("<p>")) {
            ((TextView) layout.findViewById(R.id.toast)).setText(Html.fromHtml(infoMsg));
        } else {
            ((TextView) layout.findViewById(R.id.toast)).setText(infoMsg);
        }
        // An empty or null confirm label falls back to R.string.sure, so callers may pass "".
        if (TextUtils.isEmpty(OK)) {
            OK = context.getResources().getString(R.string.sure);
        }
        // The type decides which buttons act. RADIO_DIALOG only relabels ok, and the Cancel string
        // is never applied. SELECT_DIALOG labels confirm and cancel and hides ok and its divider.
        if (type == RADIO_DIALOG) {//只有确定按钮
            ((TextView) layout.findViewById(R.id.ok)).setText(OK);
        } else {
            ((TextView) layout.findViewById(R.id.confirm)).setText(OK);
            ((TextView) layout.findViewById(R.id.cancel)).setText(Cancel);
            layout.findViewById(R.id.ok).setVisibility(View.GONE);
            layout.findViewById(R.id.divider).setVisibility(View.GONE);
        }
        // Each button dismisses first and then calls back, so a callback may open another dialog
        // from this one.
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

        // In SELECT_DIALOG this button is GONE, so this listener only fires in RADIO_DIALOG. There
        // it reports confirm(), the same as the confirm button.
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
        // Orientation value 2 is landscape, where the screen height is the shorter side. The width
        // is 80% of the base, divided before multiplying, e.g. 1085 px gives 1085 / 10 * 8 = 864.
        if (context.getResources().getConfiguration().orientation == 2) {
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

    public interface DialogPromotionListener {
        void promotionDialog(GoodsDetailEntity.PromotionBean datas);
    }

    public interface DialogResultClickListener {
        void cancel();

        void confirm(String result);
    }

    public interface DialogClickListener {
        void cancel();

        void confirm();
    }

    public interface DialogItemClickListener {
        void confirm(String item);
    }

    /**
     * Full-width sheet anchored to the bottom. Closed by iv_close, an outside tap or an item
     * click.
     */
    public static Dialog showPromotionDialog(Context context, List<GoodsDetailEntity.PromotionBean> ruleDatas, DialogPromotionListener dl) {
        final Dialog dialog = new Dialog(context, R.style.bottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_promotion, null);
        dialog.setContentView(view);

        RecyclerView rvData = view.findViewById(R.id.rv_data);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(manager);
        PromotionAdapter promotionAdapter = new PromotionAdapter();
        rvData.setAdapter(promotionAdapter);
        promotionAdapter.notifyDataSetChanged();
        promotionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to PromotionBean, so the adapter must hold only that type.
                GoodsDetailEntity.PromotionBean bean = (GoodsDetailEntity.PromotionBean) promotionAdapter.getItem(position);
                if (dl!=null){
                    dl.promotionDialog(bean);
                }
                // Unlike the other dialogs, this one calls back before dismissing.
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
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
        // Bottom list of text rows, one 44dp row per item. The title row and its divider are
        // hidden when the title is empty.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        int i = 0;
        dialog.setCancelable(false);
        // As above, this makes Back and outside taps close the list without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_radio, null);
        dialog.setContentView(layout);
        TextView divider = (TextView) layout.findViewById(R.id.divider);
        if (TextUtils.isEmpty(title)) {
            ((TextView) layout.findViewById(R.id.title)).setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            ((TextView) layout.findViewById(R.id.title)).setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        LinearLayout itemLayout = (LinearLayout) layout.findViewById(R.id.dialogLayout);
        itemLayout.removeAllViews();
        // An empty array produces no rows, and a null array throws here.
        int length = items.length;
        // A lone item with no title gets the fully rounded background. Every other case goes
        // through the top, middle and bottom shapes below.
        if (length == 1 && TextUtils.isEmpty(title)) {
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
                        // The callback gets the row's shown text, so equal items cannot be told
                        // apart.
                        cl.confirm(tv.getText().toString());
                    }
                }
            });
            tv.setBackgroundResource(R.drawable.dialog_item_background);
            itemLayout.addView(tv);
        } else {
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
                // A 1px bg_color line follows every row except the last. With a title, the first
                // row takes the middle shape, because the title sits above it.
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
        // The ok view only closes the list. No item is reported.
        layout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Full screen width, unlike the 80% width of the message dialogs.
        layoutParams.width = ScreenUtil.getScreenWidthPix(context);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }
}
