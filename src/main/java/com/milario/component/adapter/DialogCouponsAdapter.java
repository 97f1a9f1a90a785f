/*
 * Binds coupon rows for a selection dialog: a checkbox mirroring the item's selected flag, the
 * coupon name, a validity range and the amount with its unit.
 */
package com.milario.component.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.CouponsEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class DialogCouponsAdapter extends BaseQuickAdapter<CouponsEntity, BaseViewHolder> {


    public DialogCouponsAdapter(Context mContext, @Nullable List<CouponsEntity> data) {
        super(R.layout.item_dialog_coupon, data);
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CouponsEntity item) {
        CheckBox checkBox = helper.getView(R.id.item_coupons_checkbox);
        // The checkbox is reset from item.selected on every bind, so a recycled row never keeps
        // another coupon's check state.
        checkBox.setChecked(item.selected);
        // The time shows as timestart~timeend, and the unit is 折 when FixValues.fixStr2(backtype)
        // equals "1" ignoring case, otherwise 元.
        helper.setText(R.id.item_coupons_name, item.couponname)
                .setText(R.id.item_coupons_time, item.timestart + "~" + item.timeend)
                .setText(R.id.item_coupons_money, FixValues.fixStr2(item.backmoney))
                .setText(R.id.item_coupons_unit, "1".equalsIgnoreCase(FixValues.fixStr2(item.backtype)) ? "折" : "元");

    }
}
