/*
 * Lists booking orders as plain string items; convert writes nothing, so every row shows the
 * booking-order item layout exactly as inflated.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

public class FactorieBookingOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FactorieBookingOrderAdapter() {
        super(R.layout.item_factorie_booking_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
