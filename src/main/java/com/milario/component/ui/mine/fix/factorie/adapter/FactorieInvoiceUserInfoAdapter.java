/*
 * Lists invoice user information as plain strings; convert binds nothing, so each row shows the
 * invoice-user-info layout exactly as inflated.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

/**
 * 发票用户信息
 */
public class FactorieInvoiceUserInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FactorieInvoiceUserInfoAdapter() {
        super(R.layout.item_factorie_invoice_user_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
