package com.milario.component.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.ApplyCancelReasonAdapter;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.JDGoodsStatus;
import com.milario.model.entity.JdGoodsDetailEntity;
import com.milario.model.entity.JdGoodsOption;
import com.milario.utils.DecimalFormatUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CommonDialogs {

    /**
     * This is the callback for dialogs with a confirm and a cancel action.
     */
    public interface DialogClickListener {
        void confirm();
        void cancel();
    }

    /**
     * selected is the tapped list index, or the default index passed in when the user never taps a
     * row.
     */
    public interface DialogCancelOrderClickListener {
        void confirm(String selectedReason,int selected);
        void cancel();
    }

    /**
     * The string passed here is the code of the button the user picked.
     */
    public interface DialogItemClickListener {
        void confirm(String errorCode);
    }

    private static Dialog ShowOverSeaDialog(Context context, final DialogItemClickListener listener){
        final Dialog dialog = new Dialog(context,R.style.DialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_over_sea, null);
        dialog.setContentView(v);
        // The listener gets "1" from this button and "2" from the other one. Cancel only dismisses
        // and never reaches the listener.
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
            // The width is divided before it is multiplied, so the result is truncated: a reading
            // of 1085 gives 1085 / 10 = 108, then 108 * 8 = 864.
            p.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            p.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setAttributes(p);
        dialog.show();
        return dialog;
    }

    public interface DialogIdentifyItemClickListener {
        void confirm(String selectedReason, int selected);

        void cancel();
    }

    /**
     * This receives the caller's own option object after the picker has updated it.
     */
    public interface DialogJDGoodsPicker {
        void dialogGoodsPicker(JdGoodsOption jdGoodsOption);
    }

    public static Dialog showLifeAddCartDialog(Context context, String type, DialogIdentifyItemClickListener listener) {
        return ShowLifeAddCart1Dialog(context, type, listener);
    }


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
        ImageView del = (ImageView) v.findViewById(R.id.dialog_life_del);
        ImageView soldout = (ImageView) v.findViewById(R.id.dialog_life_sold_out);
        final CountLifeButton buttonValueChanger = (CountLifeButton) v.findViewById(R.id.dialog_life_cart_count);
        TextView price = (TextView) v.findViewById(R.id.dialog_life_price);
        TextView confirm = (TextView) v.findViewById(R.id.dialog_life_confirm);
        buttonValueChanger.setOnNumberChangeListener(number -> buttonValueChanger.setValue(number));

        del.setOnClickListener(v1 -> dialog.dismiss());
        confirm.setOnClickListener(v12 -> {
            // The dialog is dismissed only when a listener is set. Without one, confirm leaves it
            // open.
            if (null != listener) {
                // This listener gets an empty reason and the current count in place of an index.
                listener.confirm("", buttonValueChanger.getValue());
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();

        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            p.width = ScreenUtil.getScreenHeightPix(context);
            // The height is 70% of the other screen side, truncated before multiplying. For
            // example, 1920 / 10 * 7 = 1344.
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
        Dialog goodsDialog = new Dialog(context, R.style.bottomDialog);
        View pickerView = LayoutInflater.from(context).inflate(R.layout.dialog_jd_goods_picker, null);
        goodsDialog.setContentView(pickerView);
        pickerView.findViewById(R.id.iv_close).setOnClickListener(v -> goodsDialog.dismiss());
        ImageView ivGoodsImg = pickerView.findViewById(R.id.iv_goods_img);
        // The image is loaded only when a URL is present. Otherwise the layout's default image
        // stays.
        if (!TextUtils.isEmpty(detail.goods.imgPrimary)){
            HImageLoader.loadImage(context,detail.goods.imgPrimary,ivGoodsImg,"200");
        }

        TextView tvTitle = pickerView.findViewById(R.id.tv_good_title);
        // String.valueOf turns a null name into the text "null" instead of throwing.
        tvTitle.setText(String.valueOf(detail.goods.prodName));
        TextView tvPrice = pickerView.findViewById(R.id.tv_good_price);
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
            // The count is only applied while the current option has a price. The context must be
            // a BaseActivity here, because the toast goes through a cast.
            if (TextUtils.isEmpty(jdGoodsOption.getSalePrice())){
                ((BaseActivity)context).toast("所选规格暂时无货");
            }else {
                cartCountButton.setValue(value);
                jdGoodsOption.setCount(value);
            }
        });
        cartCountButton.setValue(jdGoodsOption.getCount());
        cartCountButton.setMaxValue(jdGoodsOption.getMaxNum());

        // The option text is hidden when empty, so no blank row is shown.
        if (TextUtils.isEmpty(jdGoodsOption.getOptionStr())){
            tvPickerText.setVisibility(View.GONE);
        }else {
            tvPickerText.setVisibility(View.VISIBLE);
        }

        tvSubmit.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_with_corner_ff5558_30));
        tvSubmit.setOnClickListener(v -> {
            dialogJDGoodsPicker.dialogGoodsPicker(jdGoodsOption);
            goodsDialog.dismiss();
        });

        // With no options, the title is hidden and the label view is never filled or wired.
        if (detail.option == null || detail.option.size()<=0){
            tvPickerTitle.setVisibility(View.GONE);
        }else {
            tvPickerTitle.setVisibility(View.VISIBLE);
            LabelLayoutView tvPickerLabel = pickerView.findViewById(R.id.tv_picker_label);
            List<RecordLabel> listData = new ArrayList<>();
            int mPosition = -1;
            for (int i = 0; i < detail.option.size(); i++) {
                RecordLabel r = new RecordLabel();
                StringBuffer content = null;
                for (JdGoodsOption.SkuAttrs skuAttr : detail.option.get(i).skuAttrs) {
                    // The attribute values are joined with "+", with no leading separator. For
                    // example, "red" and "XL" become "red+XL".
                    if (content == null) {
                        content = new StringBuffer();
                        content.append(skuAttr.attrValue);
                    } else {
                        content.append("+");
                        content.append(skuAttr.attrValue);
                    }
                }

                // Only the option whose prodId matches the current one is marked as clicked.
                if (jdGoodsOption.prodId == detail.option.get(i).prodId) {
                    r.setClick(true);
                    mPosition = i;
                }
                r.setTextValue(content.toString());
                r.setPosition(i);
                listData.add(r);
            }
            tvPickerLabel.setStringList(listData);
            // When no option matches, the first label is highlighted. The caller's jdGoodsOption
            // is not changed to that option.
            if (mPosition == -1) {
                mPosition = 0;
            }
            tvPickerLabel.setChooseIndex(mPosition);
            ((TextView) tvPickerLabel.getTextViewList().get(mPosition)).setBackgroundResource(R.drawable.bg_picker_label_back);
            ((TextView) tvPickerLabel.getTextViewList().get(mPosition)).setTextColor(context.getResources().getColor(R.color.common_color_red));
            tvPickerLabel.setOnLabelClickListener(item -> {
                JdGoodsOption mJdGoodsOption = detail.option.get(item.getPosition());
                String salePrice = "";
                // The loop scans every status entry and keeps the last match. With no match,
                // salePrice stays empty and the option counts as out of stock.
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

                // An option without a price shows the out-of-stock text and resets the count to 1.
                if (TextUtils.isEmpty(salePrice)){
                    tvPrice.setText("暂时无货");
                    cartCountButton.setValue(1);
                    jdGoodsOption.setCount(1);
                }else {
                    tvPrice.setText(context.getString(R.string.good_price, DecimalFormatUtils.formatMoney(salePrice)));
                }

                // The tapped option is written into the caller's jdGoodsOption. Submit passes that
                // same object back to the picker listener.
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


    /**
     * These fields are shared by every cancel-reason dialog and are overwritten each time one is
     * opened. The open dialog reads and updates them from its item and submit handlers.
     */
    static int selected;
    static String selectedStr = "";

    public static Dialog showApplyCancelOrderDialog(Context context, List<String> list, String def, int defPosition , CommonDialogs.DialogCancelOrderClickListener listener) {
        return ShowApplyCancelOrderDialog(context,list,def,defPosition,listener);
    }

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
        applyCancelReasonAdapter.setDef(def);
        applyCancelReasonAdapter.setNewData(list);
        applyCancelReasonAdapter.notifyDataSetChanged();
        // The dialog starts from the caller's default pair, so def should be the entry at
        // defPosition. If the user never taps a row, that pair is what confirm receives, including
        // -1.
        selected = defPosition;
        selectedStr = def;

        applyCancelReasonAdapter.setOnItemClickListener((adapter12, view, position) -> {
            //取消原来的勾选
            if (selected == position) {
                return;
            }
            // A value of -1 means nothing is selected yet, so there is no previous row to clear.
            if (selected != -1) {
                // RecyclerView returns null for a row that is not currently laid out. That row's
                // icon is then left untouched.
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
            // The text is taken from the caller's list at the tapped index, so the list must match
            // what the adapter shows.
            selectedStr = list.get(position);
        });

        v.findViewById(R.id.dialog_reason_submit).setOnClickListener(v12 -> {
            // The dialog is dismissed before the listener runs, and the listener gets the last
            // selection.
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


    public static Dialog ShowCancelOrderDialog(Context context, final CommonDialogs.DialogClickListener listener){
        final Dialog dialog = new Dialog(context,R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_choose_cancel_order, null);
        dialog.setContentView(v);
        // Confirm always dismisses, whether or not a listener is set.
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
     * A type of 2 shows the single one_ok button. Any other type hides one_ok and shows the
     * divider for the two-button row.
     */
    public static Dialog ShowDialogNewOneBtn(Context context, String point, String msg, String left, String right, final DialogClickListener listener, final int type) {
        final Dialog dialog = new Dialog(context,R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_new_one_btn, null);
        dialog.setContentView(v);
        if (TextUtils.isEmpty(point)) {
            v.findViewById(R.id.point).setVisibility(View.GONE);
        } else {
            ((TextView) v.findViewById(R.id.point)).setText(point);
        }

        // The message is treated as HTML only when it contains "font" or "<p>". Other markup is
        // shown as literal text. msg must not be null.
        if (msg.contains("font") || msg.contains("<p>")) {
            ((TextView) v.findViewById(R.id.toast)).setText(Html.fromHtml(msg));
        } else {
            ((TextView) v.findViewById(R.id.toast)).setText(msg);
        }

        // An empty left label falls back to the shared "sure" string.
        if(TextUtils.isEmpty(left)) {
            left = context.getResources().getString(R.string.sure);
        }

        if(type == 2){
            ((TextView) v.findViewById(R.id.one_ok)).setText(left);
        }else{
            ((TextView) v.findViewById(R.id.two_confirm)).setText(left);
            ((TextView) v.findViewById(R.id.two_cancel)).setText(right);
            v.findViewById(R.id.one_ok).setVisibility(View.GONE);
            v.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
        // All three buttons get handlers whatever the type. Only the ones visible for that type
        // can fire.
        v.findViewById(R.id.two_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so the listener sees it
                    // already gone.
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
        // This dialog uses the bounce animation instead of the slide-up one used by the bottom
        // dialogs.
        window.setWindowAnimations(R.style.dialogAnimBounce);
        dialog.show();
        return dialog;
    }

}
