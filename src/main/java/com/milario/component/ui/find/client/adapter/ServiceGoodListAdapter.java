/*
 * Binds string items into rows that each hold a cart count button.
 */
package com.milario.component.ui.find.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.widget.CartCountButton;

public class ServiceGoodListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ServiceGoodListAdapter() {
        super(R.layout.item_service_good_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CartCountButton cartCountButton = helper.getView(R.id.item_count);
        // Every bind sets the counter back to 1, including when a row is recycled.
        cartCountButton.setValue(1);
    }
}
