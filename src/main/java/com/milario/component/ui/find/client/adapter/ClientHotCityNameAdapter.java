/*
 * Shows plain city name strings, one per item_client_hot_city_name row; the list is supplied after
 * construction through the base adapter.
 */
package com.milario.component.ui.find.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

public class ClientHotCityNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ClientHotCityNameAdapter() {
        super(R.layout.item_client_hot_city_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.city_name,item);
    }
}
