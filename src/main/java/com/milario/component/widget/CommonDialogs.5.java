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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.GoodsPickerAdapter;
import com.milario.component.adapter.MallPickerAdapter;
import com.milario.model.bean.GoodsDetailEntity;
import com.milario.model.entity.CreditShopDetailOptionEntity;
import com.milario.model.entity.GoodsPickerEntity;
import com.milario.model.entity.SelectPickerEntity;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Static builders for the bottom spec picker, both using the dialog_goods_picker layout. The
 * context must be a BaseActivity, because the quantity limit toasts cast it.
 */
public class CommonDialogs {

    /**
     * Receives the same SelectPickerEntity that was passed in, mutated in place, with
     * setSelectPicker(true) set just before the call.
     */
    public interface DialogGoodsPicker {
        public void dialogGoodsPicker(SelectPickerEntity goodsPicker);
    }

    //购物车弹窗
    public static void showGoodsPickerDialog(final Context context, GoodsDetailEntity entity, SelectPickerEntity entityPicker, GoodsPickerEntity goodsPicker, DialogGoodsPicker goodsPickers) {
        // When isOption() is true, no spec list is shown and submit is enabled at once. Otherwise
        // submit only passes once every spec group has a selection.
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
        tvGoodPrice.setText(context.getString(R.string.good_price_new, DecimalFormatUtils.formatMoney(entityPicker.getMinprice())));
        if (entityPicker != null && !entityPicker.isShowPrice) {
            tvGoodPrice.setVisibility(View.GONE);
        } else {
            tvGoodPrice.setVisibility(View.VISIBLE);
        }

        View groupInfoView = view.findViewById(R.id.goods_detail_group_info);
        TextView grroupTipsView = (TextView) view.findViewById(R.id.goods_detail_member_info_tips);
        // The amounts are compared as formatted strings, so any amount that formats to "0.00"
        // counts as zero. The row shows if either amount is non-zero.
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
        // isShowNum() hides the quantity row. It also stops a matched option from changing the
        // price or the limits further down.
        if (entityPicker.isShowNum()) {
            layout.setVisibility(View.GONE);
        }
        countButton.setOnNumberChangerListener(new CartCountButtonNew.OnNumberChangerListener() {
            @Override
            public void OnNumberChanger(int number) {
                // Echoes the number back into the button and keeps the entity's count in step, so
                // submit carries the latest quantity.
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

        // Any exception while reading the entity's counts falls back to a fixed quantity of 1,
        // with min and max also 1.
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
        if (selectPicker) {
            tvGoodPicker.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            // The red background marks submit as enabled. The other background is used while the
            // selection is incomplete.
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
            if (goodsPicker.getList() != null) {
                pickerAdapter.setNewData(goodsPicker.getList().getSpecs());
            }
            pickerAdapter.notifyDataSetChanged();
            // Both names point to one list, shared by the selection listener and the submit click.
            // Submit therefore always sees the selection built on the last tap.
            final List<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean> itemsBeans = new ArrayList<>();
            final List<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean> itemsBeans1 = itemsBeans;
            pickerAdapter.setOnSelectGoodsPicker(new GoodsPickerAdapter.OnSelectGoodsPicker() {
                @Override
                public void onSelectGoodsPicker(int i, int j) {
                    // Rebuilt from scratch on every tap by walking all groups. The ids of selected
                    // items are joined with "_" in adapter order.
                    itemsBeans1.clear();
                    List<GoodsPickerEntity.ListBean.SpecsBean> data = pickerAdapter.getData();
                    StringBuilder builder = new StringBuilder();
                    for (int i1 = 0; i1 < data.size(); i1++) {
                        for (int j1 = 0; j1 < data.get(i1).getItems().size(); j1++) {
                            if (data.get(i1).getItems().get(j1).isSelect()) {
                                itemsBeans1.add(data.get(i1).getItems().get(j1));
                                builder.append(data.get(i1).getItems().get(j1).getId());
                                builder.append("_");
                            }
                        }
                    }

                    try {
                        // The image tag holds the last variant thumb loaded. The first thumb at
                        // the top never sets it, so the first variant with a thumb always reloads.
                        // After that, only a different non-empty thumb reloads. Index errors leave
                        // the image as it is.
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

                    // Complete only when the count of selected items equals the count of spec
                    // groups.
                    if (pickerAdapter.getData().size() == itemsBeans1.size()) {
                        // Drops the trailing separator. For example, ids 12 and 34 give "12_34_",
                        // which becomes "12_34" and is matched exactly against each option's
                        // specs.
                        String key = builder.substring(0, builder.lastIndexOf("_"));
                        List<GoodsPickerEntity.ListBean.OptionsBeanX> options = goodsPicker.getList().getOptions();
                        // The first matching option wins. If none match, the entity keeps its
                        // previous option, but submit still turns red.
                        for (int k = 0; k < options.size(); k++) {
                            GoodsPickerEntity.ListBean.OptionsBeanX optionsBean = options.get(k);
                            if (!key.equals(optionsBean.getSpecs())) {
                                continue;
                            }
                            entityPicker.setOptionsBeanX(optionsBean);
                            tvGoodPicker.setText(optionsBean.getTitle());
                            // With the quantity hidden, the option and title are recorded but the
                            // price and limits stay as they were.
                            if (entityPicker.isShowNum()) {
                                break;
                            }
                            // The market price is taken at two decimals. It becomes both price and
                            // minprice on the entity, so the caller sees the option's price.
                            String optionPrice = BigDecimalUtils.mul(optionsBean.getMarketprice(), "1", 2);
                            tvGoodPrice.setText(context.getString(R.string.good_price, DecimalFormatUtils.formatMoney(optionPrice)));
                            entityPicker.setPrice(optionPrice);
                            entityPicker.setMinprice(optionPrice);
                            try {
                                countButton.setMinValue(1);
                                // A stock of zero sets the maximum to 1111 rather than 0.
                                if (Integer.valueOf(optionsBean.getStock()) == 0) {
                                    countButton.setMaxValue(1111);
                                } else {
                                    countButton.setMaxValue(Integer.valueOf(optionsBean.getStock()));
                                    // Clamps an existing quantity down to the new stock and tells
                                    // the user. For example, a count of 5 with stock 3 becomes 3.
                                    if (countButton.getValue() > Integer.valueOf(optionsBean.getStock())) {
                                        countButton.setValue(Integer.valueOf(optionsBean.getStock()));
                                        ((BaseActivity) context).toast("最多购买" + Integer.valueOf(optionsBean.getStock()) + "个");
                                    }
                                }
                            } catch (Exception e) {
                                // Non-numeric stock locks the quantity range to 1..1.
                                e.printStackTrace();
                                countButton.setMinValue(1);
                                countButton.setMaxValue(1);
                            }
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
                    // Submit only hands back a complete selection. Otherwise the dialog stays open
                    // and the list is redrawn.
                    if (pickerAdapter.getData().size() == itemsBeans1.size()) {
                        entityPicker.setSelectPicker(true);
                        entityPicker.setItemsBean(itemsBeans1);
                        // The full spec list, with its select flags, goes back so the caller can
                        // restore the selection.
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
        // In landscape, width takes the screen height value and the height fraction uses the width
        // value. Integer division runs first, so 1925 / 10 * 7 gives 192 * 7 = 1344, not 1347.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = ScreenUtil.getScreenHeightPix(context);
            layoutParams.height = ScreenUtil.getScreenWidthPix(context) / 10 * 7;
        } else {
            layoutParams.width = ScreenUtil.getScreenWidthPix(context);
            layoutParams.height = ScreenUtil.getScreenHeightPix(context) / 10 * 7;
        }
        // Anchored to the bottom at 70% of the screen, with the dialog animation. Tapping outside
        // closes it without calling back.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);//添加动画
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Credit-shop version of the picker. Prices are shown in credits, the group info row is always
     * hidden, and options come from CreditShopDetailOptionEntity.
     */
    public static void showCreditShopPickerDialog(final Context context, SelectPickerEntity entityPicker, CreditShopDetailOptionEntity entity, DialogGoodsPicker goodsPickers) {
        boolean selectPicker = entityPicker.isOption();
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_picker, null);
        dialog.setContentView(view);
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> dialog.dismiss());
        view.findViewById(R.id.goods_detail_group_info).setVisibility(View.GONE);
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_goods_img);
        // An empty thumb hides the image entirely, instead of leaving an empty frame.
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

        try {
            countButton.setValue(entityPicker.getGoodsNum());
            // The minimum is always 1 here, unlike the goods dialog, which takes getMinNum().
            countButton.setMinValue(1);
            countButton.setMaxValue(entityPicker.getMaxNum());
        } catch (Exception e) {
            e.printStackTrace();
            countButton.setValue(1);
            countButton.setMinValue(1);
            countButton.setMaxValue(1);
        }
        final TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        // The condition is the reverse of the goods dialog. No option flag means the spec list is
        // built.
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
            final List<CreditShopDetailOptionEntity.SpecsBean.ItemsBean> itemsBeans1 = itemsBeans;
            pickerAdapter.setOnSelectGoodsPicker(new MallPickerAdapter.OnSelectGoodsPicker() {
                @Override
                public void onSelectGoodsPicker() {
                    itemsBeans1.clear();
                    List<CreditShopDetailOptionEntity.SpecsBean> data = pickerAdapter.getData();
                    StringBuilder builder = new StringBuilder();
                    for (int i1 = 0; i1 < data.size(); i1++) {
                        for (int j1 = 0; j1 < data.get(i1).getItems().size(); j1++) {
                            if (data.get(i1).getItems().get(j1).isSelect()) {
                                itemsBeans1.add(data.get(i1).getItems().get(j1));
                                builder.append(data.get(i1).getItems().get(j1).getId());
                                builder.append("_");
                            }
                        }
                    }
                    if (pickerAdapter.getData().size() == itemsBeans1.size()) {
                        // Same key scheme as the goods dialog: selected item ids joined by "_",
                        // without the trailing separator.
                        String substring = builder.substring(0, builder.lastIndexOf("_"));
                        List<CreditShopDetailOptionEntity.OptionsBean> options = entity.getOptions();
                        for (int k = 0; k < options.size(); k++) {
                            CreditShopDetailOptionEntity.OptionsBean optionsBean = options.get(k);
                            if (!substring.equals(optionsBean.getSpecs())) {
                                continue;
                            }
                            entityPicker.setIMOptionsBean(optionsBean);
                            // The option's thumb replaces the image only when it is non-empty.
                            // There is no check against the current image, so each matching
                            // selection reloads it.
                            if (!TextUtils.isEmpty(optionsBean.getThumb())) {
                                Picasso.with(context).load(optionsBean.getThumb()).error(R.mipmap.img_err_sqare).placeholder(R.mipmap.img_err_sqare).into(imageView);
                            }
                            // The credit price is the option credit times the quantity at the
                            // moment of selection. For example, 50 × 3 gives 150.00. Quantity
                            // changes after the selection leave this value as it is.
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
                    // Only a complete selection is returned. The chosen items and the spec list
                    // are stored through the IM setters, not the ones the goods dialog uses.
                    if (pickerAdapter.getData().size() == itemsBeans1.size()) {
                        entityPicker.setSelectPicker(true);
                        entityPicker.setIMItemsBean(itemsBeans1);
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

}
