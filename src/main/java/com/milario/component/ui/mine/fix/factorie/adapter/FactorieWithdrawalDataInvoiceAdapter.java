/*
 * Shows each string of the list as the text of one row, unchanged.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

public class FactorieWithdrawalDataInvoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FactorieWithdrawalDataInvoiceAdapter() {
        super(R.layout.item_factorie_withdrawal_data_invoice);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        holder.setText(R.id.tv_value, item);
    }
}
