/*
 * Inflates the maintenance-record item layout for each String in the list and binds nothing, so
 * every row shows only the layout's own content.
 */
package com.milario.component.ui.find.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

/**
 * 车主/维修记录适配器
 */
public class ClientMaintenanceRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ClientMaintenanceRecordAdapter() {
        super(R.layout.item_client_maintenance_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
