/*
 * Lists oil filter options, each shown as its title and as its price with a ¥ sign in front,
 * formatted by FixValues.formatDouble2; the Context is stored in mContext at construction.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientGoodDetailsEntity;
import com.milario.utils.FixValues;

public class ClientFillOrderFilterAdapter extends BaseQuickAdapter<ClientGoodDetailsEntity.OilFilter, BaseViewHolder> {

    public ClientFillOrderFilterAdapter(Context mContext) {
        super(R.layout.item_fill_order_filter);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientGoodDetailsEntity.OilFilter item) {

        helper.setText(R.id.title, item.title)
                .setText(R.id.price, "¥" + FixValues.formatDouble2(item.price));
    }
}
