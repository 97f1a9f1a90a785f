/*
 * Shows each car series' cm_car text as a one-line row; ClientSelectVehicleLineAdapter uses it as
 * the inner list under each factory group.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientCarCarmEntity;

/**
 * Des：选车——Cm车系
 */
public class ClientSelectCarCmAdapter extends BaseQuickAdapter<ClientCarCarmEntity.ClientCarCm, BaseViewHolder> {

    public ClientSelectCarCmAdapter(Context mContext) {
        super(R.layout.item_client_select_car_cm);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientCarCarmEntity.ClientCarCm item) {
        helper.setText(R.id.tv_title, item.cm_car);
    }
}
