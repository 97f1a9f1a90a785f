/*
 * Shows each CarfirmEntity's car_model text in the tv_year view of the production-year item
 * layout; the constructor takes no list, so rows are supplied later through the base adapter.
 */
package com.milario.component.ui.find.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.CarfirmEntity;

public class ClientCarCarfiemAdapter extends BaseQuickAdapter<CarfirmEntity, BaseViewHolder> {


    public ClientCarCarfiemAdapter() {
        super(R.layout.item_client_select_production_year);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarfirmEntity item) {
        helper.setText(R.id.tv_year, item.car_model);
    }
}
