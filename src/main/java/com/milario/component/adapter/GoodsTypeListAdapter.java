/*
 * Binds one product row of a goods list. For each SortGoodsEntity, convert fills the
 * item_goods_type_list views with a thumbnail, label, title, corner badge, maker or subtitle line,
 * price, struck-through original price, sales count, short keywords and a verification price
 * badge. Each block either shows and fills its view or hides it, and sets visibility in both
 * branches, because a recycled holder still carries the state of the row it showed before. The
 * context is kept in the inherited mContext field and used for resources and image loading.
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
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.SortGoodsEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;
import com.squareup.picasso.Picasso;

public class GoodsTypeListAdapter extends BaseQuickAdapter<SortGoodsEntity, BaseViewHolder> {
    /**
     * Stores the context in mContext inherited from BaseQuickAdapter, which convert reads for
     * resources, Picasso and HImageLoader; the layout passed to super is the one inflated for each
     * row.
     */
    public GoodsTypeListAdapter(Context mContext) {
        super(R.layout.item_goods_type_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortGoodsEntity item) {
        final ImageView img = helper.getView(R.id.iv_good_img);
        // If HImageLoader throws, the catch loads the local error image with Picasso, so the cell
        // shows that image instead of whatever the recycled view last held.
        try {
            HImageLoader.loadImage(mContext, item.getThumb(), img, "");
        } catch (Exception e) {
            Picasso.with(mContext).load(R.mipmap.img_err_sqare).error(R.mipmap.img_err_sqare).placeholder(R.mipmap.img_err_sqare).into(img);
        }

        TextView tv_label = helper.getView(R.id.tv_label);
        // Only the first entry of lablename is shown, and a null or empty list hides the label.
        // currency_type "1" and "2" each pick their own background and text colour, and any other
        // value gets the default style.
        if (item.getLablename() != null && item.getLablename().size() != 0) {
            tv_label.setVisibility(View.VISIBLE);
            if (TextUtils.equals(FixValues.fixStr(item.currency_type), "1")) {
                tv_label.setBackgroundResource(R.drawable.default_bg_light_blue_with_corner_home);
                tv_label.setTextColor(Color.parseColor("#494DD4"));
            } else if (TextUtils.equals(FixValues.fixStr(item.currency_type), "2")) {
                tv_label.setBackgroundResource(R.drawable.default_bg_light_red_with_corner_home);
                tv_label.setTextColor(Color.parseColor("#D51F24"));
            } else {
                tv_label.setBackgroundResource(R.drawable.default_bg_short_title_with_corner_home);
                tv_label.setTextColor(Color.parseColor("#4B86A0"));
            }
            tv_label.setText(item.getLablename().get(0));
        } else {
            tv_label.setVisibility(View.GONE);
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
                // "[icon]" is exactly 6 characters, so the span over 0 to 6 draws the drawable in
                // place of that placeholder and the title from index 6 on stays plain text;
                // changing the placeholder means changing the end index too.
                String name = "[icon]" + item.getTitle();
                SpannableString spannableString = new SpannableString(name);
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_goods_oversea_img);
                if (drawable != null) {
                    // Bounds are 35 by 14 dp converted to pixels; an image span draws with the
                    // drawable's bounds, which start at zero size until set.
                    drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 35), ScreenUtil.dip2px(mContext, 14));
                }
                QMUIAlignMiddleImageSpan imageSpan = new QMUIAlignMiddleImageSpan(drawable, -100, 3f);
                spannableString.setSpan(imageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                view.setText(spannableString);
            }
        }
        final ImageView liveImage = helper.getView(R.id.iv_home_hot);
        // The corner badge container is hidden when corner_img is empty; otherwise the image is
        // loaded into iv_home_hot with loadHeadImage.
        if (TextUtils.isEmpty(item.corner_img)) {
            helper.setGone(R.id.ll_home_hot, false);
        } else {
            helper.setGone(R.id.ll_home_hot, true);
            HImageLoader.loadHeadImage(mContext, item.corner_img, liveImage);
        }
        // Manufacturer takes priority and subtitle is the fallback, told apart by text colour; the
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
        // money_head2 is formatted with the two-decimal minimum price. The span sets the 36px size
        // and colour from index 1 up to, but not including, the last two characters. For a
        // six-character result, the span covers indices 1 to 3, and the first character and the
        // last two keep the view's own style. The string must be at least 3 characters long or
        // setSpan throws.
        String price_count = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.getMinprice()));
        ColorStateList colorStateList = ColorStateList.valueOf(0xFFD51F24);
        SpannableStringBuilder priceStyle = new SpannableStringBuilder(price_count);
        priceStyle.setSpan(
                new TextAppearanceSpan(null, 0, (int) mContext.getResources().getDimension(R.dimen.text_size_36px), colorStateList, null),
                1,
                price_count.length() - 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_good_price.setText(priceStyle);

       TextView textView = helper.getView(R.id.item_home_price);
       // ORs the strike-through flag into the paint's existing flags, so the other flags stay set;
       // the original price is always drawn struck through.
       textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The text is set before the visibility check. The view is hidden when productprice is
        // empty or formats to "0.00".
        helper.setText(R.id.item_home_price, Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.getProductprice()))));
        if (TextUtils.isEmpty(item.getProductprice()) || "0.00".equals(DecimalFormatUtils.formatMoney(item.getProductprice()))) {
            helper.setGone(R.id.item_home_price, false);
        } else {
            helper.setGone(R.id.item_home_price, true);
        }

        // The sales count shows only when it is non-zero, with the number followed by the 人付款
        // suffix.
        if (item.getSales() == 0) {
            helper.setGone(R.id.item_home_count, false);
        } else {
            helper.setGone(R.id.item_home_count, true);
            helper.setText(R.id.item_home_count, item.getSales() + "人付款");
        }

        // The keywords line is hidden when shorttitle is empty.
        if (TextUtils.isEmpty(item.shorttitle)) {
            helper.setGone(R.id.tv_keywords, false);
        } else {
            helper.setText(R.id.tv_keywords, item.shorttitle);
            helper.setGone(R.id.tv_keywords, true);
        }

        // The verification badge is hidden when authprice formats to "0.00", when member_auth is
        // "0", or when member_auth is anything other than "1" to "5". Each of those five values
        // loads its own icon, and all five show ¥ followed by formatDouble2 of authprice. For
        // example, member_auth "3" with a non-zero authprice shows icon_goods_factory.
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.authprice))) {
            helper.setGone(R.id.item_home_verify, false);
        } else {
            if ("0".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                helper.setGone(R.id.item_home_verify, false);
            } else {
                // The icon view is looked up only in the branch where a badge can still be shown.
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
