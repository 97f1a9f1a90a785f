/*
 * Lists production-year entries, each row reading the model year and the displacement joined by a
 * single space, so year "Y" with displacement "1.5T" shows "Y 1.5T".
 */
package com.milario.component.ui.find.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.CarYearsEntity;

/**
 * Des：选车——生产年份
 */
public class ClientSelectProductionYearAdapter extends BaseQuickAdapter<CarYearsEntity, BaseViewHolder> {

    public ClientSelectProductionYearAdapter() {
        super(R.layout.item_client_select_production_year);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarYearsEntity item) {
        helper.setText(R.id.tv_year, item.cm_model_year + " " + item.cm_displacement);
    }

}
