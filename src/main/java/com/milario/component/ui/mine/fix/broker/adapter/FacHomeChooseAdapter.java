/*
 * Shows SelectEntity nicknames as a choice list in which the selected entry is tinted color_225CF0
 * and the others black. setChangeSelect moves the mark, and convert redraws the two rows it
 * touches.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.broker.model.entity.SelectEntity;

public class FacHomeChooseAdapter extends BaseQuickAdapter<SelectEntity,BaseViewHolder> {
    public FacHomeChooseAdapter(){
        super(R.layout.item_factory_home_choose);
    }
    @Override
    protected void convert(BaseViewHolder helper, SelectEntity item) {
        helper.setText(R.id.tv_title,item.nickname);
        // Text color is set in both branches because a recycled holder keeps the previous row's
        // color.
        if (item.selected){
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.color_225CF0));
        }else {
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.common_color_black));
        }
        // setGone shows the view when its flag is true, so top_line appears on every row but the
        // last; with three items, rows 0 and 1 show it and row 2 hides it as GONE.
        helper.setGone(R.id.top_line,helper.getAdapterPosition() != getData().size()-1);
    }

    /**
     * Same swap as in CommonSelectAdapter: the row at position loses the mark and the row at
     * newPosition gains it. Equal indices only mark newPosition.
     */
    public void setChangeSelect(int position,int newPosition){
        if (position == newPosition){
            SelectEntity item = getData().get(newPosition);
            item.selected = true;
            setData(newPosition,item);
        }else {
            //移除上一个
            SelectEntity item = getData().get(position);
            item.selected = false;
            setData(position,item);
            //添加下一个
            SelectEntity item2 = getData().get(newPosition);
            item2.selected = true;
            setData(newPosition,item2);
        }
    }
}
