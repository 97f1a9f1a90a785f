/*
 * Adapter for income detail rows. convert writes the title, time, amount and the resulting
 * balance, passing each value through FixValues.fixStr2 before display.
 */
package com.milario.component.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.IncomeEntity;
import com.milario.utils.FixValues;

import java.util.List;

/**
 * Income detail rows: title, time, amount and the balance after it.
 */
public class IncomeAdapter extends BaseQuickAdapter<IncomeEntity, BaseViewHolder> {

    /**
     * The data list may be null here, as the annotation allows, and be supplied to the adapter
     * later.
     */
    public IncomeAdapter(Context mContext, @Nullable List<IncomeEntity> data) {
        super(R.layout.item_income, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeEntity item) {
        // Each setText returns the holder, so the four writes chain. The balance text gets a fixed
        // label in front of it, while the other three fields are shown bare.
        helper.setText(R.id.item_income_title, FixValues.fixStr2(item.title))
                .setText(R.id.item_income_time, FixValues.fixStr2(item.createtime))
                .setText(R.id.item_income_price, FixValues.fixStr2(item.price))
                .setText(R.id.item_income_balance, "余额：" + FixValues.fixStr2(item.cbalance));
    }
}
