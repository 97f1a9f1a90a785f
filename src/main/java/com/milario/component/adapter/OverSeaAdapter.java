/*
 * Binds product cards with an image sized from a width computed once from the screen, an optional
 * title, an optional manufacturer, a composed price string and an optional paid-count line. The
 * title gets a leading badge when haiwai is non-empty. Each optional view is hidden when its
 * source field is empty, so recycled cards never keep stale text.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.milario.utils.SpannableStringUtils;

import java.util.List;

/**
 * 海外专属
 */
public class OverSeaAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    /**
     * Set once in the constructor to the screen width in pixels minus the mar_pad_len_44px
     * dimension; the initial 1 is overwritten before any bind.
     */
    int contentWidth = 1;


    /**
     * 海外专属
     */
    public OverSeaAdapter(Context mContext, List<GoodsEntity> data) {
        super(R.layout.item_over_sea_v, data);
        this.mContext = mContext;
        contentWidth = (int) (ScreenUtil.getScreenWidthPix(mContext) - mContext.getResources().getDimension(R.dimen.mar_pad_len_44px));
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {
        ImageView imageView = (ImageView) helper.getView(R.id.item_over_sea_img);
        // The image fills the width and is half of contentWidth high. For example, a 1080px screen
        // and a dimension resolving to 44px give 1036, so the image is 518px high. New params are
        // set on each bind.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentWidth / 2);
        imageView.setLayoutParams(layoutParams);
        HImageLoader.loadShapeImageWithTopCorner(mContext, item.thumb, imageView);
        if (TextUtils.isEmpty(item.title)) {
            helper.setGone(R.id.item_over_sea_good_title, false);
        } else {
            helper.setGone(R.id.item_over_sea_good_title, true);
            // An empty haiwai shows the plain title. Otherwise the six-character "[icon]"
            // placeholder is replaced through the 0..6 span by a badge sized 35dp by 14dp.
            if (TextUtils.isEmpty(item.haiwai)) {
                helper.setText(R.id.item_over_sea_good_title, item.title);
            } else {
                TextView tvTitle = (TextView) helper.getView(R.id.item_over_sea_good_title);
                String carSpace = "[icon]" + item.title;
                SpannableString stringSpan = new SpannableString(carSpace);
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_goods_oversea_img);
                if (drawable != null) {
                    drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 35), ScreenUtil.dip2px(mContext, 14));
                }
                stringSpan.setSpan(new QMUIAlignMiddleImageSpan(drawable, -100, 3.0f),
                        0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(stringSpan);
            }
        }
        if (TextUtils.isEmpty(item.manufacturer)) {
            helper.setGone(R.id.item_over_sea_good_manufacturer, false);
        } else {
            helper.setGone(R.id.item_over_sea_good_manufacturer, true);
            helper.setText(R.id.item_over_sea_good_manufacturer, item.manufacturer);
        }
        TextView tvPrice = ((TextView) helper.getView(R.id.item_over_sea_good_price));
        // Builds money_head2 with DecimalFormatUtils.formatMoney of minprice, appends the
        // money_head string, and passes the text_size_24px dimension to the builder before
        // creating the text.
        tvPrice.setText(SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(item.minprice)))
                .append(mContext.getResources().getString(R.string.money_head))
                .setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_24px)).create());
        // Integer.parseInt throws NumberFormatException if the normalised salesreal is not a whole
        // number, for example "1.5". An empty or zero value hides the line; any other count is
        // shown followed by a fixed suffix.
        if (TextUtils.isEmpty(item.salesreal) || Integer.parseInt(FixValues.fixStr2(item.salesreal)) == 0) {
            helper.setGone(R.id.item_over_sea_good_count, false);
        } else {
            helper.setGone(R.id.item_over_sea_good_count, true);
            helper.setText(R.id.item_over_sea_good_count, item.salesreal + "人付款");
        }
    }


}
