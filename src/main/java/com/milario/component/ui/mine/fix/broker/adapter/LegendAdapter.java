/*
 * Renders legend entries: each row paints v_legend with the entity's color int as its background
 * and puts the legend text in tv_legend.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.broker.model.entity.LegendEntity;

public class LegendAdapter extends BaseQuickAdapter<LegendEntity,BaseViewHolder> {
    public LegendAdapter(){
        super(R.layout.item_legend);
    }
    @Override
    protected void convert(BaseViewHolder helper, LegendEntity item) {
        helper.setBackgroundColor(R.id.v_legend,item.color);
        helper.setText(R.id.tv_legend,item.legend);
    }
}
