/*
 * Shows a list of strings, putting each one into the tv_text view of an item_client_letter_list
 * row.
 */
package com.milario.component.ui.find.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

public class ClientLetterListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ClientLetterListAdapter() {
        super(R.layout.item_client_letter_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text,item);
    }
}
