/*
 * Binds each address entry to one list row, showing the recipient, phone, a joined address line
 * and a default badge, and reports taps on the edit button as a child click.
 */
package com.milario.component.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.AddressEntity;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    public AddressAdapter(List<AddressEntity> data) {
        super(R.layout.item_address, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.item_address_name, item.realname)
                .setText(R.id.item_address_mobile, item.mobile)
                .setText(R.id.item_address_detail, item.province.equalsIgnoreCase(item.city) ? item.province + item.area + item.address : item.province + item.city + item.area + item.address)
                .setVisible(R.id.item_address_def, "1".equalsIgnoreCase(item.isdefault));
        helper.addOnClickListener(R.id.item_address_edit);
    }
}
