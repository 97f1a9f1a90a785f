/*
 * Binds a list of strings to the past-maintenance-records row layout; convert sets nothing, so
 * each row shows only what the layout itself contains.
 */
package com.milario.component.ui.find.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

/**
 * Des：以往维修记录
 */
public class ClientPastMaintenanceRecordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ClientPastMaintenanceRecordsAdapter() {
        super(R.layout.item_client_past_maintenance_records);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
