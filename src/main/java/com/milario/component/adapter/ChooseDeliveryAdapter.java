/*
 * Binds a list of delivery companies, showing each company's name and ticking the checkbox of the
 * one whose isChoose flag is set.
 */
package com.milario.component.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.DeliveryCompany;

import java.util.List;

public class ChooseDeliveryAdapter extends BaseQuickAdapter<DeliveryCompany, BaseViewHolder> {

    public ChooseDeliveryAdapter(Context mContext, List<DeliveryCompany> deliveryCompanies) {
        super(R.layout.item_choose_delivery, deliveryCompanies);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, DeliveryCompany item) {
            // The tick comes only from the entity's flag, so changing the selection means updating
            // the flags and rebinding.
            holder.setText(R.id.item_expand_title, item.getName())
                    .setChecked(R.id.withdraw_bank_cb, item.isChoose());
    }
}
