/*
 * Binds each shipping address with its name, masked phone and joined full address, and marks the
 * default one. Status 1 shows the default tag and the selected icon; any other value hides the tag
 * and shows the unselected icon. The select, choose, delete and edit controls are all registered
 * as child clicks, so a single handler on the hosting screen receives them.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAddressListEntity;
import com.milario.utils.FixValues;

public class FactorieNewShippingAddressAdapter extends BaseQuickAdapter<FactorieAddressListEntity.DataBean, BaseViewHolder> {
    public FactorieNewShippingAddressAdapter() {
        super(R.layout.item_factorie_new_shipping_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieAddressListEntity.DataBean item) {
        if (item.status == 1) {
            // In this library setGone with true keeps the view visible, so the default tag shows
            // only for status 1.
            helper.setGone(R.id.tv_default, true);
            helper.setImageResource(R.id.iv_select_img, R.drawable.icon_factorie_new_select);
        } else {
            helper.setGone(R.id.tv_default, false);
            helper.setImageResource(R.id.iv_select_img, R.drawable.icon_factorie_new_select_un);
        }
        helper.setText(R.id.tv_user_name, item.name);
        helper.setText(R.id.tv_user_phone, FixValues.turn2Star(item.phone));
        // Province, city, county and street are joined in that order with no separator between
        // them.
        helper.setText(R.id.tv_address, item.province + item.city + item.county + item.address);
        helper.addOnClickListener(R.id.iv_select_img, R.id.tv_select_address, R.id.tv_delete_address, R.id.iv_edit);
    }
}
