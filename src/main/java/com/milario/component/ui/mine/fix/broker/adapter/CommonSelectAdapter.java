/*
 * Binds SelectEntity rows into a selectable list where each row shows a title and switches
 * background and text color by the entity's selected flag. setChangeSelect moves that flag between
 * two indices and rebinds them through setData, which makes convert run again for just those rows.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.broker.model.entity.SelectEntity;

public class CommonSelectAdapter extends BaseQuickAdapter<SelectEntity,BaseViewHolder> {
    public CommonSelectAdapter(){
        super(R.layout.item_screen_out);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectEntity item) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so an entity without
        // a nickname shows its sale_area instead.
        if (TextUtils.isEmpty(item.nickname)){
            helper.setText(R.id.tv_title,item.sale_area);
        }else {
            helper.setText(R.id.tv_title,item.nickname);
        }
        // Both branches set background and text color, since a recycled holder otherwise keeps
        // whatever the previous row set.
        if (item.selected){
            helper.setBackgroundRes(R.id.item_parent,R.drawable.bg_e22_8);
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.common_color_white));
        }else {
            helper.setBackgroundRes(R.id.item_parent,R.drawable.bg_e9f1f7_8);
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.common_color_black));
        }
    }

    /**
     * Clears selected on the entry at position and sets it on the entry at newPosition, rebinding
     * both rows. When the two are equal, only newPosition is marked. Both indices must be inside
     * getData().
     */
    public void setChangeSelect(int position,int newPosition){
        // Only the two given rows are changed, so the list keeps a single mark only while position
        // is the row that is currently marked.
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
