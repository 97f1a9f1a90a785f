/*
 * Lists inventory items, showing each name and its oil amount formatted by fixStr2 with an "L"
 * suffix. Taps on the detail button are reported through the adapter's child click listener.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieInventoryEntity;
import com.milario.utils.FixValues;

public class FactorieInventoryCheckingAdapter extends BaseQuickAdapter<FctorieInventoryEntity.DataBean,BaseViewHolder> {
    public FactorieInventoryCheckingAdapter() {
        super(R.layout.item_factorie_inventory_checking);
    }

    @Override
    protected void convert(BaseViewHolder helper, FctorieInventoryEntity.DataBean item) {
        helper.setText(R.id.tv_good_name,String.format("%s",item.name));
        helper.setText(R.id.tv_insufficient_stock,String.format("%sL", FixValues.fixStr2(item.oilvalue)));
        // Registers the detail button, so its taps reach the child click listener with the row
        // position.
        helper.addOnClickListener(R.id.tv_detailed,R.id.tv_detailed);
    }
}
