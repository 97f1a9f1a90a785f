package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarSeriesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The series of one car brand, each row ticked on or off for the factory's serviced cars.
 */
public class FactorieMySelectCarSeriesAdapter extends BaseQuickAdapter<FactorieCarSeriesEntity, BaseViewHolder> {

    public FactorieMySelectCarSeriesAdapter() {
        super(R.layout.item_factorie_select_car_series);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieCarSeriesEntity item) {
        helper.setText(R.id.tv_car_series, item.models);
        helper.setImageResource(R.id.iv_select, item.isSelect ? R.drawable.icon_blue_select : R.drawable.icon_blue_select_un);
    }

    /** Ticks or unticks one row. */
    public void setSelectItem(int position) {
        FactorieCarSeriesEntity item = getItem(position);
        if (item != null) {
            item.isSelect = !item.isSelect;
            notifyItemChanged(position);
        }
    }

    /** Ticks or unticks every row. */
    public void setAllSelectItem(boolean select) {
        for (FactorieCarSeriesEntity item : getData()) {
            item.isSelect = select;
        }
        notifyDataSetChanged();
    }

    /** Ticks the rows whose id is among the given series. */
    public void setSelectData(List<FactorieCarSeriesEntity> selected) {
        if (selected != null) {
            for (FactorieCarSeriesEntity item : getData()) {
                for (FactorieCarSeriesEntity s : selected) {
                    if (s.id == item.id) {
                        item.isSelect = true;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /** True when no row is ticked. */
    public boolean getNoSeletItem() {
        return getSeletItem().isEmpty();
    }

    /** The ticked rows. */
    public List<FactorieCarSeriesEntity> getSeletItem() {
        List<FactorieCarSeriesEntity> list = new ArrayList<>();
        for (FactorieCarSeriesEntity item : getData()) {
            if (item.isSelect) {
                list.add(item);
            }
        }
        return list;
    }
}
