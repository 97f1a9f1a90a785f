/*
 * Binds each GoodsEntity to a selectable goods card that holds a checkbox, a square thumbnail, an
 * optional label, an optional corner image, a title, a manufacturer, two prices and a sales count.
 * One field decides the look of the label and the title. An empty haiwai gives the label one
 * colour set and a plain title, and a non-empty one gives another colour set and an icon in front
 * of the title. Each optional view is set to shown or hidden on every bind, so a recycled card
 * never keeps the state of an earlier item. Taps on the child view are reported through the
 * adapter's child-click listener.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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

public class ChooseGoodsAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {
    /**
     * Side length in pixels of the square thumbnail, given by the caller and applied again on
     * every bind.
     */
    private int itemWidth;

    public ChooseGoodsAdapter(Context mContext, int itemWidth) {
        super(R.layout.item_choose_goods);
        this.mContext = mContext;
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {
        CheckBox checkBox = helper.getView(R.id.item_choose_goods_check);
        checkBox.setChecked(item.isChecked());
        ImageView itemHomeIv = (ImageView) helper.getView(R.id.item_home_iv);
        // The layout params are replaced on each bind so the image is itemWidth by itemWidth; for
        // example, 300 gives a 300 by 300 square.
        itemHomeIv.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemWidth));
        HImageLoader.loadImage(mContext, item.thumb, itemHomeIv, "400");

        TextView tvLabel = helper.getView(R.id.tv_label);
        // Only the first entry of the label list is shown, and a null or empty list hides the
        // label view.
        if (item.lablename != null && item.lablename.size() != 0) {
            tvLabel.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.haiwai)) {
                tvLabel.setBackgroundResource(R.drawable.default_bg_light_red_with_corner_home);
                tvLabel.setTextColor(Color.parseColor("#D51F24"));
            } else {
                tvLabel.setBackgroundResource(R.drawable.default_bg_light_blue_with_corner_home);
                tvLabel.setTextColor(Color.parseColor("#494DD4"));
            }

            tvLabel.setText(item.lablename.get(0));
        } else {
            tvLabel.setVisibility(View.GONE);
        }

        ImageView ivHaiwai = helper.getView(R.id.item_goods_over_sea);
        ivHaiwai.setVisibility(View.GONE);
        helper.addOnClickListener(R.id.item_choose_goods_child);
        helper.setGone(R.id.iv_home_hot, false);
        ImageView ivHomeHot = helper.getView(R.id.iv_home_hot);

        if (!TextUtils.isEmpty(item.corner_img) && (item.corner_img.contains("http://") || item.corner_img.contains("https://"))) {
            helper.setGone(R.id.ll_home_hot, true);
            HImageLoader.loadHeadImage(mContext, item.corner_img, ivHomeHot);
        } else {
            helper.setGone(R.id.ll_home_hot, false);
        }

        if (TextUtils.isEmpty(item.title)) {
            helper.setGone(R.id.item_home_tv, false);
        } else {
            helper.setGone(R.id.item_home_tv, true);
            if (TextUtils.isEmpty(item.haiwai)) {
                helper.setText(R.id.item_home_tv, item.title);
            } else {
                TextView tv1 = helper.getView(R.id.item_home_tv);
                // The placeholder "[icon]" is six characters long, which matches the end index 6
                // used when the image span is set below, so changing the placeholder text needs
                // the same change there.
                SpannableString spannableString = new SpannableString("[icon]" + item.title);
                //设置样式
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_goods_oversea_img);
                if (null != drawable) {
                    // The bounds are given in dp and converted to pixels, so the icon is 35 by 14
                    // dp at any screen density.
                    drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 35), ScreenUtil.dip2px(mContext, 14));
                }
                QMUIAlignMiddleImageSpan span1 = new QMUIAlignMiddleImageSpan(drawable, -100, Float.valueOf(3));
                //用图片替换开头的"[icon]"，第2和第3个参数表示替换的起止位置，包括起点但不包括终点
                spannableString.setSpan(span1, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv1.setText(spannableString);
            }
        }
        if (TextUtils.isEmpty(item.manufacturer)) {
            helper.setGone(R.id.tv_manufacturer, false);
        } else {
            helper.setGone(R.id.tv_manufacturer, true);
            helper.setText(R.id.tv_manufacturer, item.manufacturer);
        }
        // The sale price comes from minprice, formatted and put into a string resource template
        // that is parsed as HTML, so the template may carry markup.
        helper.setText(R.id.item_home_money, Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.minprice))));
        TextView tv = helper.getView(R.id.item_home_price);
        // Adds the strike-through to the paint's existing flags on the original price.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The original price uses the same template, filled with productprice instead of minprice.
        helper.setText(R.id.item_home_price, Html.fromHtml(String.format(mContext.getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(item.productprice))));
        // The count is hidden when sales is empty or its normalised value parses to zero;
        // otherwise the raw value is shown with a fixed suffix.
        if (TextUtils.isEmpty(item.sales) || Integer.parseInt(FixValues.fixStr2(item.sales)) == 0) {
            helper.setGone(R.id.item_home_count, false);
        } else {
            helper.setGone(R.id.item_home_count, true);
            helper.setText(R.id.item_home_count, item.sales + "人付款");
        }
    }

}
