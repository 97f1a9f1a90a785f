/*
 * Binds one product row of the banner variant of the goods list, filling
 * item_goods_type_list_banner from a SortGoodsEntity with a thumbnail, buy button, title, maker or
 * subtitle line, price, sales count and verification badge. The two gradient colours given to the
 * constructor are kept as strings and parsed again on every bind to paint the buy button. The
 * remaining blocks follow the same show-or-hide pattern as the plain goods list adapter, so
 * recycled rows don't keep earlier content.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.SortGoodsEntity;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;
import com.squareup.picasso.Picasso;

public class GoodsTypeListBannerAdapter extends BaseQuickAdapter<SortGoodsEntity, BaseViewHolder> {
   /**
    * Colour strings in a form Color.parseColor accepts, such as "#D51F24". They are not checked
    * when stored, only when convert parses them.
    */
   String startColor;
   String endColor;
    /**
     * A null or unparsable colour is tolerated here, because convert falls back to a fixed
     * gradient when parsing fails.
     */
    public GoodsTypeListBannerAdapter(Context mContext, String startColor, String endColor) {
        super(R.layout.item_goods_type_list_banner);
        this.mContext = mContext;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortGoodsEntity item) {
        final ImageView img = helper.getView(R.id.iv_good_img);
        // If HImageLoader throws, the local error image is loaded with Picasso instead.
        try {
            HImageLoader.loadImage(mContext, item.getThumb(), img, "");
        } catch (Exception e) {
            Picasso.with(mContext).load(R.mipmap.img_err_sqare).error(R.mipmap.img_err_sqare).placeholder(R.mipmap.img_err_sqare).into(img);
        }
        TextView buyView = helper.getView(R.id.item_goods_banner_buy_now);
        // A new GradientDrawable is built on every bind, with startColor at the top and endColor
        // at the bottom. If either string fails to parse, Color.parseColor throws and the catch
        // uses a fixed pair of colours instead.
        try {
            buyView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}));
        }catch (Exception e){
            buyView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#D51F24"), Color.parseColor("#FE0000")}));
        }

        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setGone(R.id.tv_good_title, false);
        } else {
            helper.setGone(R.id.tv_good_title, true);
            // A non-empty haiwai puts an icon in front of the title; otherwise the title is set as
            // plain text.
            if (TextUtils.isEmpty(item.haiwai)) {
                helper.setText(R.id.tv_good_title, item.getTitle());
            } else {
                TextView view = helper.getView(R.id.tv_good_title);
                // The placeholder is 6 characters long, which is why the span below ends at index
                // 6 and the real title starts right after the icon.
                String name = "[icon]" + item.getTitle();
                SpannableString spannableString = new SpannableString(name);
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_goods_oversea_img);
                if (drawable != null) {
                    // The drawable needs explicit bounds of 35 by 14 dp in pixels, or the image
                    // span would draw it at zero size.
                    drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 35), ScreenUtil.dip2px(mContext, 14));
                }
                QMUIAlignMiddleImageSpan imageSpan = new QMUIAlignMiddleImageSpan(drawable, -100, 3f);
                spannableString.setSpan(imageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                view.setText(spannableString);
            }
        }
        // Manufacturer takes priority over subtitle, with a different text colour for each; the
        // line is hidden only when both are empty.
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
        TextView tv_good_price = helper.getView(R.id.tv_good_price);
        // The size and colour span runs from index 1 to three characters before the end, so the
        // first character and the last two keep the base style. A formatted string shorter than 3
        // characters makes setSpan throw.
        String price_count = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.getMinprice()));
        ColorStateList colorStateList = ColorStateList.valueOf(0xFFD51F24);
        SpannableStringBuilder priceStyle = new SpannableStringBuilder(price_count);
        priceStyle.setSpan(
                new TextAppearanceSpan(null, 0, (int) mContext.getResources().getDimension(R.dimen.text_size_36px), colorStateList, null),
                1,
                price_count.length() - 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_good_price.setText(priceStyle);


        // The sales line is hidden at zero; otherwise it shows the count followed by 人付款.
        if (item.getSales() == 0) {
            helper.setGone(R.id.item_home_count, false);
        } else {
            helper.setGone(R.id.item_home_count, true);
            helper.setText(R.id.item_home_count, item.getSales() + "人付款");
        }
        // The badge shows only when authprice is non-zero and member_auth is one of "1" to "5".
        // Each value picks its own icon, and all five show ¥ followed by the two-decimal
        // authprice.
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.authprice))) {
            helper.setGone(R.id.item_home_verify, false);
        } else {
            if ("0".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                helper.setGone(R.id.item_home_verify, false);
            } else {
                ImageView verifyImg = helper.getView(R.id.item_home_verify_img);
                if ("1".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_zongqin).into(verifyImg);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else if ("2".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_staff).into(verifyImg);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else if ("3".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_factory).into(verifyImg);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else if ("4".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_manager).into(verifyImg);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else if ("5".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_member).into(verifyImg);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else {
                    helper.setGone(R.id.item_home_verify, false);
                }
            }

        }
    }
}
