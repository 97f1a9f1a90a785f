/*
 * Binds each BigGoods into an item_market_one card: thumbnail, title, manufacturer, paid count,
 * market price and an optional tag. Each optional field collapses with setGone when empty, so a
 * recycled card never keeps an earlier item's text.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.BigGoods;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;

import java.util.List;

public class MarketingOneAdapter extends BaseQuickAdapter<BigGoods, BaseViewHolder> {
    public MarketingOneAdapter(Context context, List<BigGoods> list) {
        super(R.layout.item_market_one, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BigGoods item) {
        ImageView imageView = helper.getView(R.id.item_over_sea_img);
        HImageLoader.loadImage(mContext, item.thumb, imageView, "400");
        if (TextUtils.isEmpty(item.title)) {
            helper.setGone(R.id.item_over_sea_good_title, false);
        } else {
            helper.setGone(R.id.item_over_sea_good_title, true)
                    .setText(R.id.item_over_sea_good_title, item.title);
        }
        if (TextUtils.isEmpty(item.manufacturer)) {
            helper.setGone(R.id.item_over_sea_good_manufacturer, false);
        } else {
            helper.setGone(R.id.item_over_sea_good_manufacturer, true)
                    .setText(R.id.item_over_sea_good_manufacturer, item.manufacturer);
        }

        // The count needs a non-empty salesreal that parses to a nonzero integer, e.g. "12" gives
        // "12人付款" while "0" hides it.
        if (!TextUtils.isEmpty(item.salesreal) && Integer.parseInt(FixValues.fixStr2(item.salesreal)) != 0) {
            helper.setGone(R.id.item_over_sea_good_count, true)
                    .setText(R.id.item_over_sea_good_count, FixValues.fixStr2(item.salesreal) + "人付款");
        } else {
            helper.setGone(R.id.item_over_sea_good_count, false);
        }
        TextView priceTv = helper.getView(R.id.item_over_sea_good_price);
        // The price is money_head2 formatted with the two-decimal marketprice, then money_head
        // appended, with the builder's text size set to the text_size_24px dimension in pixels
        // cast to int.
        priceTv.setText(SpannableStringUtils.getBuilder(mContext.getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(item.marketprice)))
                .append(mContext.getResources().getString(R.string.money_head))
                .setTextSize((int) mContext.getResources().getDimension(R.dimen.text_size_24px))
                .create());
        TextView tagTv = helper.getView(R.id.item_over_sea_good_tag);
        // Visibility is set in both branches so a recycled card drops a stale tag.
        if (!TextUtils.isEmpty(item.biaoqian)) {
            helper.setGone(R.id.item_over_sea_good_tag, true);
            tagTv.setText(item.biaoqian);
        } else {
            helper.setGone(R.id.item_over_sea_good_tag, false);
        }
    }
}
