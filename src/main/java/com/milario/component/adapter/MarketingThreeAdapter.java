/*
 * Binds each BigGoods item into an item_market_three row: a rounded thumbnail, a title and a
 * manufacturer that are removed when empty, a sales count shown only when it is non-zero, a price
 * whose middle characters are restyled with a span, and an optional tag. Each optional view has
 * its visibility set on both branches of its check, so a recycled row never keeps the state of the
 * item it showed before.
 */
package com.milario.component.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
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
import com.milario.model.entity.BigGoods;
import com.milario.utils.FixValues;

import java.util.List;

public class MarketingThreeAdapter extends BaseQuickAdapter<BigGoods, BaseViewHolder> {

    public MarketingThreeAdapter(Context mContext, List<BigGoods> list) {
        super(R.layout.item_market_three, list);
        // mContext is the field inherited from the base adapter; convert depends on it for image
        // loading and resource lookups, so it must be set before any row is bound.
        this.mContext = mContext;

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, BigGoods entity) {
        ImageView logo = holder.getView(R.id.item_over_sea_img);
        HImageLoader.loadImageWithCorner(mContext, entity.thumb, logo);
        // setGone(id, false) makes the view GONE and frees its space, while true makes it visible;
        // the title and manufacturer use this so an empty field collapses its line.
        if (TextUtils.isEmpty(entity.title)) {
            holder.setGone(R.id.item_over_sea_good_title, false);
        } else {
            holder.setGone(R.id.item_over_sea_good_title, true);
            holder.setText(R.id.item_over_sea_good_title, entity.title);
        }
        if (TextUtils.isEmpty(entity.manufacturer)) {
            holder.setGone(R.id.item_over_sea_good_manufacturer, false);
        } else {
            holder.setGone(R.id.item_over_sea_good_manufacturer, true);
            holder.setText(R.id.item_over_sea_good_manufacturer, entity.manufacturer);
        }
        // The empty check runs first and short-circuits, so parseInt only sees non-empty input;
        // the fixStr2 result must then parse as an integer or parseInt throws. For example, "0"
        // hides the count and "12" shows "12人付款".
        if (TextUtils.isEmpty(entity.salesreal) || Integer.parseInt(FixValues.fixStr2(entity.salesreal)) == 0) {
            // setVisible(false) makes the count INVISIBLE rather than GONE, so the row keeps its
            // height whether or not a count is shown.
            holder.setVisible(R.id.item_over_sea_good_count, false);
        } else {
            holder.setVisible(R.id.item_over_sea_good_count, true);
            holder.setText(R.id.item_over_sea_good_count, FixValues.fixStr2(entity.salesreal) + "人付款");
        }

        TextView tv = holder.getView(R.id.item_over_sea_good_price);
        String str = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.marketprice));
        ColorStateList colorSt = ColorStateList.valueOf(0xffd51f24);//这里只能传颜色的值，而不能是颜色资源id
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // The span runs from index 1 to length minus 2. For a six-character string, indices 1 to 3
        // get the 36px size and color, and the first character and the last two keep the
        // TextView's own style. The string needs at least three characters for this range to be
        // valid.
        style.setSpan(new TextAppearanceSpan(null,
                Typeface.NORMAL,
                (int) mContext.getResources().getDimension(R.dimen.text_size_36px),
                colorSt,
                null), 1,
                str.length() - 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(style);

        TextView tvTag = holder.getView(R.id.item_over_sea_good_tag);
        // The tag also uses setVisible, so an empty biaoqian leaves an invisible placeholder
        // instead of removing the view.
        if (!TextUtils.isEmpty(entity.biaoqian)) {
            holder.setVisible(R.id.item_over_sea_good_tag, true);
            tvTag.setText(entity.biaoqian);
        } else {
            holder.setVisible(R.id.item_over_sea_good_tag, false);
        }
    }
}
