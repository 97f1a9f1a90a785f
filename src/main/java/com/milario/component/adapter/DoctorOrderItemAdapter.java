/*
 * Binds each PerscriptionDrug of one order to a row of item_doctor_order_item; DoctorOrderAdapter
 * builds one of these for each order card it binds.
 */
package com.milario.component.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.PerscriptionDrug;
import com.milario.utils.FixValues;

import java.util.List;

public class DoctorOrderItemAdapter extends BaseQuickAdapter<PerscriptionDrug, BaseViewHolder> {

    public DoctorOrderItemAdapter(List<PerscriptionDrug> data) {
        super(R.layout.item_doctor_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerscriptionDrug item) {
        // price is turned into a float before formatDouble2, so a null price throws
        // NullPointerException. quantity is shown after an X prefix.
        helper.setText(R.id.item_doctor_order_item_name, item.name)
                .setText(R.id.item_doctor_order_item_price, "¥" + FixValues.formatDouble2(item.price.floatValue()))
                .setText(R.id.item_doctor_order_item_count, "X" + item.quantity);
    }
}
