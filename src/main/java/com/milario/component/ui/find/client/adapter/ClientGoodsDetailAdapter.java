/*
 * Shows each Repertory entry of a goods detail as a name and value pair in two text views of
 * item_client_goods_info, filled from the list passed at construction.
 */
package com.milario.component.ui.find.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientGoodDetailsEntity;

import java.util.List;

public class ClientGoodsDetailAdapter extends BaseQuickAdapter<ClientGoodDetailsEntity.Repertory, BaseViewHolder> {


    public ClientGoodsDetailAdapter(List<ClientGoodDetailsEntity.Repertory> data) {
        super(R.layout.item_client_goods_info,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientGoodDetailsEntity.Repertory item) {
        helper.setText(R.id.name, item.name).setText(R.id.name2, item.value);
    }
}
