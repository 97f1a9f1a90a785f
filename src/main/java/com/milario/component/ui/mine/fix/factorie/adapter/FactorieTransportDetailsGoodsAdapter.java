/*
 * Lists the goods in a transport order, writing each good's name after a label and its count
 * followed by the piece unit.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryOrderShowEntity;

public class FactorieTransportDetailsGoodsAdapter extends BaseQuickAdapter<FactorieInventoryOrderShowEntity.OrderGoodsBean, BaseViewHolder> {
    public FactorieTransportDetailsGoodsAdapter() {
        super(R.layout.item_factorie_transport_details_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieInventoryOrderShowEntity.OrderGoodsBean item) {
        helper.setText(R.id.tv_good_name,String.format("货物名称：%s",item.name));
        // %s accepts num whatever its type; a null value prints as the text null.
        helper.setText(R.id.tv_good_num,String.format("%s件",item.num));

    }
}
