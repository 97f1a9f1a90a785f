/*
 * Grid adapter for a category's goods. Each card gets a picture whose height is the column width
 * passed in, the title, the price, the struck-through original price, and a sold count. The
 * original price and the sold count show only when they hold a non-zero value. Each visibility is
 * set on every bind, because the framework reuses cards for other goods.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.HomeList;
import com.milario.utils.FixValues;

/**
 * Goods card of a category's goods grid: a square picture as wide as the column, the title, the
 * price, the crossed-out original price and the number sold.
 */
public class HomeAdapter extends BaseQuickAdapter<HomeList.ListBean, BaseViewHolder> {
    /**
     * Column width in pixels, fixed at construction; each picture's height is set to this value.
     */
    private int itemWidth;

    public HomeAdapter(Context mContext, int itemWidth) {
        super(R.layout.item_home);
        this.mContext = mContext;
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeList.ListBean item) {
        ImageView imageView = helper.getView(R.id.item_home_iv);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Only the height is set. The picture is square only while its width in the layout equals
        // itemWidth.
        params.height = itemWidth;
        imageView.setLayoutParams(params);
        HImageLoader.loadImage(mContext, item.thumb, imageView, "");

        helper.setText(R.id.item_home_tv, FixValues.fixStr(item.title));
        helper.setText(R.id.item_home_money, mContext.getString(R.string.money_head2, FixValues.formatDouble2(item.marketprice)));

        TextView price = helper.getView(R.id.item_home_price);
        // OR-ing the strike-through flag into the existing paint flags keeps the other flags.
        // Doing it again on a reused card changes nothing.
        price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        price.setText(mContext.getString(R.string.item_home_money, FixValues.formatDouble2(item.productprice)));
        // The original price shows only when there is one.
        helper.setGone(R.id.item_home_price, !"0.00".equals(FixValues.formatDouble2(item.productprice)));

        // The count is hidden for a missing or empty sales value, or one that fixStr2 turns into
        // "0". For example, sales "12" shows "12" followed by the suffix, and sales "0" hides the
        // view.
        if (TextUtils.isEmpty(item.sales) || "0".equals(FixValues.fixStr2(item.sales))) {
            helper.setGone(R.id.item_home_count, false);
        } else {
            // Visibility is set in both branches, so a reused card that hid its count shows it
            // again.
            helper.setGone(R.id.item_home_count, true);
            helper.setText(R.id.item_home_count, item.sales + "人付款");
        }
    }
}
