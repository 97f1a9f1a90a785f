/*
 * Renders car entries as rows with a rounded background tinted from the entry's own colour string,
 * a logo and side image loaded through HImageLoader, and a price shown as a single value or a
 * range.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.QuickDrawable;
import com.milario.model.entity.CarEntity;
import com.milario.utils.FixValues;

public class AfterCarMarketAdapter extends BaseQuickAdapter<CarEntity, BaseViewHolder> {
    public AfterCarMarketAdapter(Context mContext) {
        // No initial list is passed, so rows must be supplied later; the inherited mContext is
        // assigned because convert needs it for the fallback colour and image loading.
        super(R.layout.item_after_car_market, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarEntity item) {
        View itemView = helper.getView(R.id.item_car_market_bg);
        helper.setText(R.id.item_after_name, item.name);
        try {
            // Color.parseColor throws on a missing or malformed colour string, which the catch
            // turns into the resource colour with the same radius of 5.
            QuickDrawable quickDrawable = new QuickDrawable();
            quickDrawable.color(Color.parseColor(item.bg_color))
                    .corner(5)
                    .into(itemView);
        } catch (Exception e) {
            QuickDrawable quickDrawable = new QuickDrawable();
            quickDrawable.color(ContextCompat.getColor(mContext, R.color.common_color_light_blue))
                    .corner(5)
                    .into(itemView);
        }
        ImageView logo = helper.getView(R.id.item_after_logo);
        HImageLoader.loadImage(mContext, item.thumb, logo);
        // A max price normalising to "0" means no range: minprice 99 gives "¥99", while min 99 and
        // max 199 give "¥99-199".
        if ("0".equalsIgnoreCase(FixValues.fixStr2(item.maxprice))) {
            helper.setText(R.id.item_after_price, "¥" + item.minprice);
        } else {
            helper.setText(R.id.item_after_price, "¥" + item.minprice + "-" + item.maxprice);
        }
        ImageView rightImg = helper.getView(R.id.item_after_right_img);
        HImageLoader.loadImage(mContext, item.bg_thumb, rightImg);
    }
}
