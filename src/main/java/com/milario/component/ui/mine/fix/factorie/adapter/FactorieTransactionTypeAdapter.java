/*
 * Lists transaction type labels as plain strings, one row each, writing every label into the
 * tv_transaction_type view of item_factorie_transaction_type; the adapter itself keeps no
 * selection state.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

/**
 * 交易类型选择: one row per transaction type label.
 */
public class FactorieTransactionTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FactorieTransactionTypeAdapter() {
        super(R.layout.item_factorie_transaction_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_transaction_type, item);
    }
}
