/*
 * Binds one product card per GoodsEntity in a grid of suggested goods, filling the image, label,
 * title, subtitle, prices, sales count and an appraisal-fee badge. The constructor fixes the image
 * height once, and the library calls convert for each visible row, so every branch must set
 * visibility both ways to reset recycled views. In this library setGone(id, true) makes a view
 * VISIBLE and setGone(id, false) makes it GONE. Many optional fields hide their view when empty,
 * and several prices go through a TextAppearanceSpan that enlarges the middle of the formatted
 * string.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.GoodsEntity;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CartIntroduceAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {
    /**
     * Height in pixels given to each product image, kept at half the width passed to the
     * constructor.
     */
    int itemWidth = 0;

    /**
     * Halving the width gives square images when each card is half that width: passing 720 yields
     * an image height of 360, with the image width set to MATCH_PARENT.
     */
    public CartIntroduceAdapter(Context mContext, List<GoodsEntity> list, int itemWidth) {
        super(R.layout.item_cart_introduce, list);
        this.mContext = mContext;
        this.itemWidth = itemWidth / 2;

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {

        ImageView imageView = helper.getView(R.id.item_home_iv);
        HImageLoader.loadImage(mContext, item.thumb, imageView, "");
        // The layout params are replaced on every bind, so the image keeps the height fixed by the
        // constructor.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemWidth));

        TextView tvLabel = helper.getView(R.id.tv_label);
        // Only the first label is shown; a null or empty label list hides the label view entirely.
        if (item.lablename != null && item.lablename.size() != 0) {
            tvLabel.setVisibility(View.VISIBLE);
            // currency_type chooses the label background and text colour: "1" and "2" each get
            // their own pair, and any other value, including a missing one, falls back to a third.
            if (TextUtils.equals(FixValues.fixStr(item.currency_type), "1")) {
                tvLabel.setBackgroundResource(R.drawable.default_bg_light_blue_with_corner_home);
                tvLabel.setTextColor(Color.parseColor("#494DD4"));
            } else if (TextUtils.equals(FixValues.fixStr(item.currency_type), "2")) {
                tvLabel.setBackgroundResource(R.drawable.default_bg_light_red_with_corner_home);
                tvLabel.setTextColor(Color.parseColor("#D51F24"));
            } else {
                tvLabel.setBackgroundResource(R.drawable.default_bg_short_title_with_corner_home);
                tvLabel.setTextColor(Color.parseColor("#4B86A0"));
            }
            tvLabel.setText(item.lablename.get(0));
        } else {
            tvLabel.setVisibility(View.GONE);
        }


        ImageView ivOver = helper.getView(R.id.item_goods_over_sea);
        // The overseas image is hidden on every bind, whatever the item holds.
        ivOver.setVisibility(View.GONE);

        ImageView ivHotHome = helper.getView(R.id.iv_home_hot);
        // The corner badge is shown only when corner_img is non-empty and contains "http"; any
        // other value hides its container.
        if (!TextUtils.isEmpty(item.corner_img) && item.corner_img.contains("http")) {
            helper.setGone(R.id.ll_home_hot, true);
            HImageLoader.loadHeadImage(mContext, item.corner_img, ivHotHome);
        } else {
            helper.setGone(R.id.ll_home_hot, false);
        }

        //标题
        if (TextUtils.isEmpty(item.title)) {
            // An empty title hides the title view instead of leaving a blank line.
            helper.setGone(R.id.item_home_tv, false);
        } else {
            helper.setGone(R.id.item_home_tv, true);
            // When haiwai is non-empty, the title is prefixed with an inline overseas icon;
            // otherwise it is set as plain text.
            if (TextUtils.isEmpty(item.haiwai)) {
                helper.setText(R.id.item_home_tv, item.title);
            } else {
                TextView textView = helper.getView(R.id.item_home_tv);
                // The "[icon]" placeholder is exactly 6 characters, so the span over 0..6 replaces
                // the placeholder and nothing else; changing the placeholder text means changing
                // that end index as well.
                String money = new String("[icon]" + item.title);
                SpannableString spannableString = new SpannableString(money);
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_goods_oversea_img);
                if (drawable != null) {
                    // Bounds are set in dp-converted pixels (35 by 14 dp) so that the image span
                    // has a size to draw at.
                    drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 35), ScreenUtil.dip2px(mContext, 14));
                }
                QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(drawable, -100, 3);
                spannableString.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        }
        //副标题
        if (TextUtils.isEmpty(item.manufacturer)) {
            // manufacturer takes precedence over subtitle in the same view, and each gets its own
            // text colour; the view is hidden only when both are empty.
            if (TextUtils.isEmpty(item.subtitle)) {
                helper.setGone(R.id.tv_manufacturer, false);
            } else {
                helper.setGone(R.id.tv_manufacturer, true);
                helper.setText(R.id.tv_manufacturer, item.subtitle);
                helper.setTextColor(R.id.tv_manufacturer, Color.parseColor("#4B86A0"));
            }
        } else {
            helper.setGone(R.id.tv_manufacturer, true);
            helper.setText(R.id.tv_manufacturer, item.manufacturer);
            helper.setTextColor(R.id.tv_manufacturer, Color.parseColor("#D98D19"));
        }

        //商品价格
        TextView tvPrice = helper.getView(R.id.item_home_money);
        // The sale price comes from minprice, formatted by FixValues.formatDouble2 and inserted
        // into the money_head2 string resource.
        String f = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(item.minprice));
        ColorStateList colorStateList = ColorStateList.valueOf(0xffd51f24);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(f);
        TextAppearanceSpan span = new TextAppearanceSpan(null, 0, (int) (mContext.getResources().getDimension(R.dimen.text_size_36px)), colorStateList, null);
        // The enlarged span runs from index 1 to length minus 2, so the first character and the
        // last two keep the view's own size; for a 6-character string only indices 1 to 3 are
        // enlarged and recoloured.
        spannableBuilder.setSpan(span, 1, f.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPrice.setText(spannableBuilder);
        TextView itemhomeprice = helper.getView(R.id.item_home_price);
        // Strike-through is added to the paint's existing flags, so anti-aliasing stays on.
        itemhomeprice.getPaint().setFlags(itemhomeprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The struck-through original price is formatted from productprice and passed through
        // Html.fromHtml, so the item_home_money resource may contain markup.
        helper.setText(R.id.item_home_price, Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.productprice))));
        // The original price is shown only when productprice is non-empty and does not format to
        // "0.00".
        if (!TextUtils.isEmpty(item.productprice) && !"0.00".equals(DecimalFormatUtils.formatMoney(item.productprice))) {
            helper.setGone(R.id.item_home_price, true);
        } else {
            helper.setGone(R.id.item_home_price, false);
        }
        //商品售出数量
        if (TextUtils.isEmpty(item.sales) || Integer.parseInt(FixValues.fixStr2(item.sales)) == 0) {
            // Sales are hidden when empty or when they parse to 0; otherwise the raw sales string
            // is shown followed by "人付款".
            helper.setGone(R.id.item_home_count, false);
        } else {
            helper.setGone(R.id.item_home_count, true);
            helper.setText(R.id.item_home_count, item.sales + "人付款");
        }
        //关键词
        if (TextUtils.isEmpty(item.shorttitle)) {
            // shorttitle is shown as the keyword text only when non-empty.
            helper.setGone(R.id.tv_keywords, false);
        } else {
            helper.setText(R.id.tv_keywords, item.shorttitle);
            helper.setGone(R.id.tv_keywords, true);
        }

        // An authprice that formats to "0.00" hides the badge before member_auth is examined.
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(item.authprice))) {
            helper.setGone(R.id.item_home_verify, false);
        } else {
            // member_auth "0" hides the badge; "1" to "5" each pick their own icon and show the
            // fee; any other value hides it.
            if ("0".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                helper.setGone(R.id.item_home_verify, false);
            } else {
                //鉴定费
                ImageView tabImg = helper.getView(R.id.item_home_verify_img);
                // Each of the five branches loads a different drawable through Picasso and sets
                // the same "¥"-prefixed fee text, so a new level needs its own branch.
                if ("1".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_zongqin).into(tabImg);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else if ("2".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_staff).into(tabImg);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else if ("3".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_factory).into(tabImg);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else if ("4".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_manager).into(tabImg);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else if ("5".equalsIgnoreCase(FixValues.fixStr2(item.member_auth))) {
                    helper.setGone(R.id.item_home_verify, true);
                    Picasso.with(mContext).load(R.drawable.icon_goods_member).into(tabImg);
                    helper.setText(R.id.item_home_verify_money, "¥" + FixValues.formatDouble2(item.authprice));
                } else {
                    helper.setGone(R.id.item_home_verify, false);
                }

            }
        }

    }
}
