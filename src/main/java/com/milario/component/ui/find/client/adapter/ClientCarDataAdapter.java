/*
 * Binds each ClientCarDataEntity as a title and content pair in item_client_car_data; the
 * constructor takes no list, so rows arrive later through the base adapter's data-setting methods.
 */
package com.milario.component.ui.find.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientCarDataEntity;

public class ClientCarDataAdapter extends BaseQuickAdapter<ClientCarDataEntity, BaseViewHolder> {


    public ClientCarDataAdapter() {
        super(R.layout.item_client_car_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientCarDataEntity item) {

        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_content, item.content);
    }
}
