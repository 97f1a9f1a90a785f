/*
 * Binds reward goods to rows: a rounded thumbnail, title, price, and two reward labels that each
 * appear only when their amount is not zero, each with its own fixed rounded background.
 */
package com.milario.component.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.QuickDrawable;
import com.milario.model.entity.BigEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class BigRedAdapter extends BaseQuickAdapter<BigEntity, BaseViewHolder> {

    public BigRedAdapter(Context mContext, List<BigEntity> data) {
        super(R.layout.item_big_red, data);
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, BigEntity item) {
        ImageView logo = helper.getView(R.id.item_over_sea_img);
        HImageLoader.loadImageWithCorner(mContext, item.thumb, logo);
        // Each label is hidden when its value, normalised by FixValues.fixStr2, is "0": with huobi
        // "5" and jifen "0" only the first tag shows, built as prefix, 5 and suffix.
        helper.setText(R.id.item_over_sea_good_manufacturer, item.title)
                .setText(R.id.item_over_sea_good_price, "¥" + item.price)
                .setText(R.id.item_over_sea_good_tag, "返" + FixValues.fixStr2(item.huobi) + "霍币")
                .setText(R.id.item_over_sea_good_score, "返" + FixValues.fixStr2(item.jifen) + "积分")
                .setGone(R.id.item_over_sea_good_tag, !"0".equalsIgnoreCase(FixValues.fixStr2(item.huobi)))
                .setGone(R.id.item_over_sea_good_score, !"0".equalsIgnoreCase(FixValues.fixStr2(item.jifen)));
        // Both backgrounds are rebuilt with a radius of 4 on every bind, so a reused row gets the
        // same shape as a new one.
        QuickDrawable fcDrawable = new QuickDrawable();
        fcDrawable.color(Color.parseColor("#FFE9E9"))
                .corner(4)
                .into(helper.getView(R.id.item_over_sea_good_tag));

        QuickDrawable sczDrawable = new QuickDrawable();
        sczDrawable.color(Color.parseColor("#FFEFE3"))
                .corner(4)
                .into(helper.getView(R.id.item_over_sea_good_score));
    }
}
