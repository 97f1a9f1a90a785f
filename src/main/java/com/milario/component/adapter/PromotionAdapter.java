/*
 * Adapter for rows of the goods promotion sheet. Each row shows a promotion's title and value from
 * item_promotion.
 */
package com.milario.component.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.bean.GoodsDetailEntity;

/**
 * Row of the goods promotion sheet: the promotion's title and what it gives.
 */
public class PromotionAdapter extends BaseQuickAdapter<GoodsDetailEntity.PromotionBean, BaseViewHolder> {

    /**
     * No data is given here; the list is handed to the adapter afterwards.
     */
    public PromotionAdapter() {
        super(R.layout.item_promotion);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailEntity.PromotionBean item) {
        helper.setText(R.id.item_promotion_title, item.title);
        helper.setText(R.id.item_promotion_value, item.value);
    }
}
