/*
 * Fills warehousing records into rows: the good's name, the quantity with an "L" suffix, the
 * stock-in time and the order number. The last two carry fixed Chinese labels.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInTotalInventoryEntity;
import com.milario.utils.FixValues;

public class FactorieWarehousingStatisticsAdapter extends BaseQuickAdapter<FactorieInTotalInventoryEntity.DataBean, BaseViewHolder> {

    public FactorieWarehousingStatisticsAdapter() {
        super(R.layout.item_factorie_warehousing_statistics_new);
    }

    @Override
    protected void convert(BaseViewHolder holder, FactorieInTotalInventoryEntity.DataBean bean) {
        // bean.good must be non-null, since convert has no guard.
        holder.setText(R.id.tv_good_name, String.format("%s", bean.good.name));
        // Appends "L" to whatever fixStr2 returns for num.
        holder.setText(R.id.tv_good_spec, String.format("%sL", FixValues.fixStr2(bean.num)));
        holder.setText(R.id.tv_order_time, String.format("入库时间：%s", bean.created_at));
        holder.setText(R.id.tv_good_num, String.format("订单编号：%s", bean.orderno));
    }
}
