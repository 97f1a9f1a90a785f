/*
 * Groups car series by factory: each row shows cm_factory as a title above a nested vertical list
 * of that factory's series. A tap on an inner row is passed to the listener with the outer row's
 * position and the tapped series.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientCarCarmEntity;
import com.milario.component.widget.PopupWindowRight;

/**
 * Des：选车——车系
 */
public class ClientSelectVehicleLineAdapter extends BaseQuickAdapter<ClientCarCarmEntity, BaseViewHolder> {

    /**
     * Optional; while it is null, taps on inner rows do nothing.
     */
    PopupWindowRight.OnItemCarItemClickListener listener;

    public ClientSelectVehicleLineAdapter(Context mContext) {
        super(R.layout.item_client_select_vehicle_line);
        this.mContext = mContext;
    }

    public void setListener(PopupWindowRight.OnItemCarItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientCarCarmEntity item) {
        RecyclerView rv_select_vehicle = helper.getView(R.id.rv_select_vehicle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_select_vehicle.setLayoutManager(linearLayoutManager);
        ClientSelectCarCmAdapter clientSelectCarCmAdapter = new ClientSelectCarCmAdapter(mContext);
        rv_select_vehicle.setAdapter(clientSelectCarCmAdapter);
        clientSelectCarCmAdapter.setNewData(item.cm_cars);
        // helper.getAdapterPosition is read at tap time, so the outer position is current even if
        // rows moved after binding.
        clientSelectCarCmAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                ClientCarCarmEntity.ClientCarCm objects1 = clientSelectCarCmAdapter.getItem(position);
                listener.click(helper.getAdapterPosition(), objects1);
            }
        });
        helper.setText(R.id.tv_title, item.cm_factory);
    }
}
