/*
 * Binds map POI results into rows that show the POI title and an address composed from its
 * administrative parts.
 */
package com.milario.component.ui.find.client.adapter;

import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

public class NearbyAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public NearbyAddressAdapter() {
        super(R.layout.item_client_nearby_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // The city is skipped when it equals the province name, so a shared name is not repeated.
        // getAdName and getSnippet are then appended.
        String address = item.getProvinceName() +
                (TextUtils.equals(item.getProvinceName(), item.getCityName()) ? "" : item.getCityName()) +
                item.getAdName() +
                item.getSnippet();
        helper.setText(R.id.tv_location_city, item.getTitle());
        helper.setText(R.id.tv_location_address, address);
    }
}
