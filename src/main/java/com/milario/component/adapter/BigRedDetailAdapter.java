/*
 * Binds the goods of a reward bundle to rows, showing thumbnail, optional manufacturer, title and
 * paid count, plus an option label whose text comes from the picker selection and whose visibility
 * comes from hasoption. Taps on the row container are reported as a child click.
 */
package com.milario.component.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.BigGoods;
import com.milario.utils.FixValues;

import java.util.List;

public class BigRedDetailAdapter extends BaseQuickAdapter<BigGoods, BaseViewHolder> {

    public BigRedDetailAdapter(Context mContext, List<BigGoods> data) {
        super(R.layout.item_big_red_detail, data);
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, BigGoods item) {
        ImageView logo = helper.getView(R.id.item_over_sea_img);
        HImageLoader.loadImageWithCorner(mContext, item.thumb, logo);
        // The manufacturer appears only when non-empty, and the divider appears on every row
        // except the last.
        helper.setText(R.id.item_over_sea_good_manufacturer, item.manufacturer)
                .setGone(R.id.item_over_sea_good_manufacturer, !TextUtils.isEmpty(item.manufacturer))
                .setText(R.id.item_over_sea_good_title, item.title)
                .setGone(R.id.item_big_red_detail_line, helper.getAdapterPosition() != mData.size() - 1)
                .setText(R.id.item_over_sea_good_sale, FixValues.fixStr2(item.salesreal) + "人付款");
        // Text and visibility are set separately, so an item with options but no selection still
        // shows the label, only empty.
        if (item.selectPickerEntity != null &&
                item.selectPickerEntity.isSelectPicker()) {
            helper.setText(R.id.item_big_red_detail_type, item.selectPickerEntity.getOptionsBeanX().getTitle());
        } else {
            helper.setText(R.id.item_big_red_detail_type, "");
        }
        if ("1".equals(FixValues.fixStr2(item.hasoption))) {
            helper.setGone(R.id.item_big_red_detail_type, true);
        } else {
            helper.setGone(R.id.item_big_red_detail_type, false);
        }
        // Registering the container as a child view routes its taps to the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.item_big_red_detail);
    }
}
