/*
 * Renders each ordered goods spec as a row with its attribute text and a quantity label that
 * starts with X.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.utils.FixValues;

/**
 * 工厂-首页商品规格
 */
public class HomeGoodsSpecAdapter extends BaseQuickAdapter<ClientSubscribeListEntity.ClientOrderGoods, BaseViewHolder> {

    public HomeGoodsSpecAdapter() {
        super(R.layout.item_factorie_goods_spec);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientSubscribeListEntity.ClientOrderGoods item) {
        // The count goes through FixValues.fixStr before X is put in front, so a fixed value of 2
        // reads X2.
        helper.setText(R.id.tv_service_label, item.attrs)
                .setText(R.id.tv_service_count, "X" + FixValues.fixStr(item.num));
    }
}
