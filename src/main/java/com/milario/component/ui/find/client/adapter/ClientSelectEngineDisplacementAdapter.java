/*
 * Reuses the car-series row layout to show plain strings; the list given to the constructor is
 * assigned as the adapter's data, so that same list backs the rows.
 */
package com.milario.component.ui.find.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

import java.util.List;

/**
 * Des：发动机排量
 */
public class ClientSelectEngineDisplacementAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ClientSelectEngineDisplacementAdapter(List<String> mData) {
        super(R.layout.item_client_select_car_cm);
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
