/*
 * Renders product cards in one of two layouts chosen by each entity's item type. Type 1 uses
 * item_horizontal_goods_list and type 2 uses item_goods_list, and both go through initDataView,
 * where only the sizing of the product image differs. Each bind fills the image, label chip,
 * corner badge, maker or subtitle line, title with an optional overseas icon, highlighted price,
 * struck original price, sales count, short title and member-price badge, and hides each part
 * whose data is empty. setRefreshUpData moves every item to one type and rebinds the whole list,
 * which switches all cards between the two layouts.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.SortGoodsEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GoodsListAdapter extends BaseMultiItemQuickAdapter<SortGoodsEntity, BaseViewHolder> {

    /**
     * Side length in pixels of the square product image in type-2 rows, supplied by the creator.
     */
    private int itemWidth;

    public GoodsListAdapter(Context context, List<SortGoodsEntity> data, int width) {
        super(data);
        mContext = context;
        itemWidth = width;
        // Each entity's item type must be 1 or 2 to map to a layout here, because convert's
        // default branch binds nothing for any other type.
        addItemType(1, R.layout.item_horizontal_goods_list);
        addItemType(2, R.layout.item_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortGoodsEntity item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1:
                initDataView(helper, item, 1);
                break;
            case 2:
                initDataView(helper, item, 2);
                break;
            default:
        }
    }

    private void initDataView(BaseViewHolder helper, SortGoodsEntity item, int viewType) {
        ImageView ivGoodImg = helper.getView(R.id.iv_good_img);
        // Type 1 gets a fixed width from the 242px dimension with a wrap-content height. Type 2
        // gets an itemWidth square, so with itemWidth 300 the image is 300 by 300 pixels.
        if (viewType == 1) {
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.mar_pad_len_242px), RelativeLayout.LayoutParams.WRAP_CONTENT);
            ivGoodImg.setLayoutParams(params1);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
            ivGoodImg.setLayoutParams(params);
        }
        HImageLoader.loadShapeImageWithTopCorner(mContext, item.getThumb(), ivGoodImg, "");
        final TextView tvLabel = helper.getView(R.id.tv_label);
        // A null or empty label list hides the chip, and otherwise only the first label name is
        // shown. currency_type "1" picks the blue style, "2" the red style, and any other value
        // the default style.
        if (null == item.getLablename() || item.getLablename().size() == 0) {
        	tvLabel.setVisibility(View.GONE);
        } else {
            tvLabel.setVisibility(View.VISIBLE);
        	if (TextUtils.equals(FixValues.fixStr(item.currency_type), "1")) {
        		tvLabel.setBackgroundResource(R.drawable.default_bg_light_blue_with_corner_home);
        		tvLabel.setTextColor(Color.parseColor("#494DD4"));
			}else if(TextUtils.equals(FixValues.fixStr(item.currency_type), "2")){
				tvLabel.setBackgroundResource(R.drawable.default_bg_light_red_with_corner_home);
				tvLabel.setTextColor(Color.parseColor("#D51F24"));
        	}else {
				tvLabel.setBackgroundResource(R.drawable.default_bg_short_title_with_corner_home);
				tvLabel.setTextColor(Color.parseColor("#4B86A0"));
			}
			tvLabel.setText((CharSequence) item.getLablename().get(0));
        }
        ImageView ivHomeHot = helper.getView(R.id.iv_home_hot);
        // The corner badge container is shown only when corner_img is non-empty, and the image is
        // then loaded into it.
        if (TextUtils.isEmpty(item.corner_img)) {
            helper.setGone(R.id.ll_home_hot, false);
        } else {
            helper.setGone(R.id.ll_home_hot, true);
            HImageLoader.loadHeadImage(mContext, item.corner_img, ivHomeHot);
        }

        // Manufacturer wins over subtitle in the same TextView, and each has its own text color.
        // When both are empty the line is hidden.
        if (TextUtils.isEmpty(item.getManufacturer())) {
            if (TextUtils.isEmpty(item.getSubtitle())) {
                helper.setGone(R.id.tv_good_manufacturer, false);
            } else {
                helper.setGone(R.id.tv_good_manufacturer, true);
                helper.setText(R.id.tv_good_manufacturer, item.getSubtitle());
                helper.setTextColor(R.id.tv_good_manufacturer, Color.parseColor("#4B86A0"));
            }
        } else {
            helper.setGone(R.id.tv_good_manufacturer, true);
            helper.setText(R.id.tv_good_manufacturer, item.getManufacturer());
            helper.setTextColor(R.id.tv_good_manufacturer, Color.parseColor("#D98D19"));
        }

        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setGone(R.id.tv_good_title, false);
        } else {
            helper.setGone(R.id.tv_good_title, true);
            // An empty haiwai shows the plain title. Any non-empty value puts the overseas icon in
            // front of it.
            if (TextUtils.isEmpty(item.haiwai)){
                helper.setText(R.id.tv_good_title, item.getTitle());
            }else {
                TextView title = helper.getView(R.id.tv_good_title);
                // The image span replaces exactly the placeholder's characters, 0 up to 6, so the
                // title text starts right after the icon, which is sized to 35 by 14 dp.
                String imgUrl = "[icon]";
                SpannableString styledText = new SpannableString(imgUrl + item.getTitle());
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_goods_oversea_img);
                if (drawable != null) {
                    drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 35), ScreenUtil.dip2px(mContext, 14));
                }
                styledText.setSpan(new QMUIAlignMiddleImageSpan(drawable, -100, 3f), 0, imgUrl.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                title.setText(styledText);
            }
        }

        TextView tvPrice = helper.getView(R.id.tv_good_price);
        // The span covers index 1 up to length minus 2. For a six-character price string, indices
        // 1 through 3 get the 36px red appearance, while the first character and the final two
        // keep the TextView's own style. The string must be at least three characters long for
        // this range to be valid.
        String price = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.getMinprice()));
        ColorStateList colorStateList;
        colorStateList = ColorStateList.valueOf(0xffd51f24);
        SpannableStringBuilder highlightMinColor = new SpannableStringBuilder(price);
        highlightMinColor.setSpan(
                new TextAppearanceSpan(
                        null,
                        0,
                        (int) mContext.getResources().getDimension(R.dimen.text_size_36px),
                        colorStateList,
                        null
                ),
                1, price.length() - 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        tvPrice.setText(highlightMinColor);

        TextView tvPriceDropLine = helper.getView(R.id.item_home_price);
        // ORs the strike-through flag into the existing paint flags, so flags already set on the
        // paint are kept.
        tvPriceDropLine.getPaint().setFlags(tvPriceDropLine.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.item_home_price, Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.getProductprice()))));
        // The original price is hidden when it is empty or formats to 0.00, after its text has
        // already been set above.
        if (TextUtils.isEmpty(item.getProductprice()) || "0.00".equals(DecimalFormatUtils.formatMoney(item.getProductprice()))) {
            helper.setGone(R.id.item_home_price, false);
        } else {
            helper.setGone(R.id.item_home_price, true);
        }
        // Visibility is decided by salesreal while the text shows sales, so a zero salesreal hides
        // the line whatever sales holds.
        if (0 == item.getSalesreal()) {
            helper.setGone(R.id.item_home_count, false);
        } else {
            helper.setGone(R.id.item_home_count, true);
            helper.setText(R.id.item_home_count, item.getSales() + "人付款");
        }

        if (TextUtils.isEmpty(item.shorttitle)) {
            helper.setGone(R.id.tv_keywords, false);
        } else {
            helper.setText(R.id.tv_keywords, item.shorttitle);
            helper.setGone(R.id.tv_keywords, true);
        }

        // The member-price badge needs an authprice that does not format to 0.00 and a member_auth
        // of 1 to 5. Each of these levels loads its own icon through Picasso and prints authprice
        // after a yuan sign. A member_auth of 0 or any other value hides the badge.
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.authprice))) {
            helper.setGone(R.id.item_home_verify, false);
        } else {
            if ("0".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                helper.setGone(R.id.item_home_verify, false);
            } else {
                ImageView imageView = helper.getView(R.id.item_home_verify_img);
                if ("1".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_zongqin).into(imageView);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else if ("2".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_staff).into(imageView);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else if ("3".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_factory).into(imageView);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else if ("4".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_manager).into(imageView);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else if ("5".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_member).into(imageView);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else {
                    helper.setGone(R.id.item_home_verify, false);
                }
            }
        }
    }

    /**
     * Changes the item type of every entity in place and then rebinds all rows. After a call with
     * 1 or 2, every row uses that layout, while any other type leaves rows unbound by convert.
     */
    public void setRefreshUpData(int type) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setItemType(type);
        }
        notifyDataSetChanged();
    }
}
