/*
 * Binds each prescribed drug into an item_submit_order row with name, unit price, specification,
 * unit, quantity with unit, and line total. A divider follows every row except the last.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.PerscriptionDrug;
import com.milario.utils.FixValues;

import java.util.List;

public class DoctorSubmitOrderAdapter extends BaseQuickAdapter<PerscriptionDrug, BaseViewHolder> {

    public DoctorSubmitOrderAdapter(Context mContext, List<PerscriptionDrug> data) {
        super(R.layout.item_submit_order, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PerscriptionDrug item) {
        helper.setText(R.id.item_submit_order_name,item.name)
                .setText(R.id.item_submit_order_price,"¥"+ FixValues.formatDouble2(item.price.floatValue()))
                .setText(R.id.item_submit_order_guige,item.specification)
                .setText(R.id.item_submit_order_unit,item.onceUnit)
                .setText(R.id.item_submit_order_count,item.quantity.intValue()+(TextUtils.isEmpty(item.onceUnit)?"":item.onceUnit))
                .setText(R.id.item_submit_order_total_money,"¥"+FixValues.formatDouble2(item.quantity*item.price.floatValue()));

        // The divider is hidden only at index mData.size()-1. The result depends on the list size
        // at the moment each row is bound.
        helper.setGone(R.id.item_submit_order_line,helper.getAdapterPosition()==mData.size()-1?false:true);
    }
}
