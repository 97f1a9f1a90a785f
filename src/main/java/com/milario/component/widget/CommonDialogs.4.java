package com.milario.component.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.SpecItemEntity;
import com.milario.model.entity.SpecsEntity;
import com.milario.model.entity.SpecsList;
import com.milario.utils.FixValues;
import java.util.List;

/**
 * Shared helpers for the app's bottom-sheet dialogs. The selected option is kept in a static
 * field, so it is shared by every dialog built here and outlives the dialog that set it.
 */
public class CommonDialogs {

    /**
     * Only cleared when a dialog opens with no preselected specs. It is replaced when a full
     * selection or the preselection matches an option's specs string.
     */
    private static SpecsList.OptionItem chooseOption = null;

    /**
     * Called from the confirm button only after every spec slot holds an item; count is the
     * counter value, and mode is passed back unchanged.
     */
    public interface DialogSpecListener {
        void confirm(SpecItemEntity[] specItemEntity, int count, SpecsList.OptionItem optionItem, int mode);

        void cancel();
    }

    /**
     * 商品规格选择
     */
    private static Dialog ShowSpecDialog(final Context context, final GoodsEntity goods, List<SpecsEntity> specs, List<SpecsList.OptionItem> options,
                                         int mode, String choseSpecs, final DialogSpecListener onAddCartListenerNew) {

        // Builds and shows the spec picker. Spec ids are joined with "_" in group order, for
        // example "12_34", and both choseSpecs and option.specs use that format.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_spec_view, null);
        dialog.setContentView(dialogView);

        ImageView spec_img = (ImageView) dialogView.findViewById(R.id.dialog_spec_img);
        final ImageView spec_del = (ImageView) dialogView.findViewById(R.id.dialog_spec_del);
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
        // The tag stores the URL currently shown, so a later pick with the same thumbnail does not
        // reload the image.
        spec_img.setTag(R.id.doctor_inquiry_to_file, goods.thumb);

        // 商品标题
        tv_spec_title.setText(goods.title);
        // 解析已选规格
        final String[] defSpecs;
        if (!TextUtils.isEmpty(choseSpecs)) {
            // defSpecs[i] is taken as the preselected item id for group i, so the order must match
            // the order of specs.
            defSpecs = choseSpecs.split("_");
            if (options != null && options.size() > 0) {
                for (SpecsList.OptionItem option : options) {
                    // Case-insensitive match; if several options match, the last one wins.
                    if (choseSpecs.equalsIgnoreCase(option.specs)) {
                        chooseOption = option;
                    }
                }
            }
            if (specs != null && specs.size() != 0) {
                for (SpecsEntity specEntity : specs) {
                    for (SpecItemEntity item : specEntity.items) {
                        // Only the last preselected id decides the starting picture. It is
                        // compared against the items of every group, not just the last one.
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
            // With no preselection, the defSpecs[index] lookup below throws and is caught, so
            // every button starts unchecked.
            defSpecs = new String[0];
            chooseOption = null;
        }
        // Mode 2 shows price only: the counter, the stock notice and the quantity title are hidden
        // and no counter listener is attached.
        if (mode == 2) {
            cv_spec_num.setVisibility(View.GONE);
            be_short_of_stock_text.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
            if (chooseOption != null) {
                try {
                    tv_spec_price.setText(String.format("¥%s", FixValues.formatDouble2(chooseOption.marketprice)));
                    // If the stock string does not parse, the counter cap falls back to 1000.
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
            cv_spec_num.setOnNumberChangerListener(new CartCountButtonNew.OnNumberChangerListener() {
                @Override
                public void OnNumberChanger(int number) {
                    if (chooseOption == null || TextUtils.isEmpty(chooseOption.specs)) {
                        ((BaseActivity) context).toast("请先选择规格");
                        return;
                    }
                    // A change is only applied while the chosen option has stock; with empty or
                    // zero stock the counter keeps its value.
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


        // One slot per spec group, filled by preselection or by a tap, and indexed by the group's
        // position in specs.
        final SpecItemEntity[] specItemEntities = new SpecItemEntity[specs.size()];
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
            // Average title length, rounded up. Example: "S", "M", "XL" make 4 chars over 3 items,
            // which is 1.33, rounded up to 2.
            double len = Math.ceil(tempLength.length() / (double) specsEntity.items.size());
            //按标题平均长度将数据分为每行[1,2,4,5,6]个的五种类型

            int lCount = 2, rowCount = 0;
            // Buttons per row by average length: 10 or more gives 1, 7-9 gives 2, 5-6 gives 4, 3-4
            // gives 5, and under 3 gives 6. Row count is items divided by that, rounded up; 7
            // short items at 6 per row need 2 rows.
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

                for (int l = 0; l < lCount; l++) {
                    int value = i * lCount + l;
                    // Empty cells in the last row get a hidden, disabled button with weight 1,
                    // which takes up the rest of the row.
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
                        // No right margin on the last cell of a row.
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
                        // The id depends only on the item's position, so ids are unique within one
                        // group; each group has its own RadioGroup for the checked-change lookup.
                        radioButton.setId(2131296919 + value + 1);
                        // The keyed tag holds the group index for the listener, and the plain tag
                        // below holds the item itself.
                        radioButton.setTag(R.id.dialog_spec_item, j);
                        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        radioButton.setTag(specsEntity.items.get(value));
                        radioButton.setText(specsEntity.items.get(value).title);


                        radioButton.setEnabled(true);
                        try {
                            // Checks the button whose id matches this group's preselected id and
                            // fills the group's slot, so confirm works without a tap.
                            if (defSpecs[index].equalsIgnoreCase(FixValues.fixStr2(specsEntity.items.get(value).id))) {
                                radioButton.setChecked(true);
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
            // The RadioGroup only sees nested buttons through the ids set above. This listener
            // records the pick, swaps the picture, and rebuilds the title and id strings.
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
                for (int k = 0; k < specItemEntities.length; k++) {
                    if (specItemEntities[k] == null) {
                        isHaveAllOption = false;
                    } else {
                        // Separators go only between entries. The id string is used only when
                        // every slot is filled, so it then matches the "a_b" option format.
                        if (k == specItemEntities.length - 1) {
                            stringBuffer.append(specItemEntities[k].title);
                            choseIds.append(specItemEntities[k].id);
                        } else {
                            stringBuffer.append(specItemEntities[k].title).append("+");
                            choseIds.append(specItemEntities[k].id).append("_");
                        }
                    }
                }
                // Price, stock and counter update only once every group has a pick. A partial pick
                // changes only the title line.
                if (isHaveAllOption) {
                    for (SpecsList.OptionItem option : options) {
                        if (choseIds.toString().equalsIgnoreCase(option.specs)) {
                            chooseOption = option;
                        }
                    }

                    if (chooseOption != null) {
                        // With empty or zero stock the quantity is forced to 0 and the shortage
                        // notice is shown.
                        if (TextUtils.isEmpty(chooseOption.stock) || Integer.parseInt(FixValues.fixStr2(chooseOption.stock)) == 0) {
                            finalCv_spec_num.setValue(0);
                            finalBe_short_of_stock_text.setVisibility(View.VISIBLE);
                        } else {
                            finalBe_short_of_stock_text.setVisibility(View.GONE);
                            finalCv_spec_num.setMaxValue(Integer.parseInt(FixValues.fixStr2(chooseOption.stock)));
                            // Lowers a quantity above the new stock down to the stock and tells
                            // the user the limit.
                            if (finalCv_spec_num.getValue() > Integer.parseInt(FixValues.fixStr2(chooseOption.stock))) {
                                finalCv_spec_num.setValue(Integer.parseInt(FixValues.fixStr2(chooseOption.stock)));
                                ((BaseActivity) context).toast("最多购买" + FixValues.fixStr2(chooseOption.stock) + "个");
                            }
                        }
                        finalTv_spec_price.setText(String.format("¥%s", FixValues.formatDouble2(chooseOption.marketprice)));
                    }
                }
                finalTv_spec_tip.setText(stringBuffer.toString());
            });

            dialog_spec_item.addView(contentView);
        }
        // Shows the preselected titles joined with "+", or a prompt if nothing was preselected.
        tv_spec_tip.setText(choseTitle == null ? "请选择商品规格" : choseTitle.toString());
        spec_del.setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(R.id.dialog_cart_confirm).setOnClickListener(v -> {
            // With no listener, confirm does nothing and the dialog stays open.
            if (onAddCartListenerNew != null) {
                try {
                    for (SpecItemEntity entity : specItemEntities) {
                        if (entity == null) {
                            ((BaseActivity) context).toast("请选择全部规格");
                            // Returns before dismissing, so the dialog stays open until every
                            // group has a pick.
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

        // Width is the full screen and height is 70%, divided before multiplying. Example: 1920 px
        // gives 192 * 7 = 1344. In landscape the height getter is used for the width and the width
        // getter for the height.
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

        // Taps that land on the window frame rather than the content view close the dialog.
        window.getDecorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

}
