/*
 * Inflates an item_client_maintain_list row for each string item. convert binds nothing, so every
 * row shows the layout exactly as inflated.
 */
package com.milario.component.ui.find.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

public class ClientMaintainListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ClientMaintainListAdapter() {
        super(R.layout.item_client_maintain_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
