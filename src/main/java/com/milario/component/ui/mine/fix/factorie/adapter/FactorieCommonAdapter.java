/*
 * Shows selectable type items as chips, colouring each row from its item's selected flag. Callers
 * change the selection only through setChangeSelect. It rewrites the flags and passes each changed
 * item back through setData, so the adapter rebinds just those rows.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieTypeList;
import com.socks.library.KLog;

public class FactorieCommonAdapter extends BaseQuickAdapter<FactorieTypeList.FactorieTypeItem,BaseViewHolder> {
    public FactorieCommonAdapter() {
        super(R.layout.item_factorie_screen_out);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieTypeList.FactorieTypeItem item) {
        helper.setText(R.id.tv_title,item.name);
        // Every bind sets both background and text colour for both states, so a recycled row never
        // keeps the colours of its previous item.
        if(item.selected){
            helper.setBackgroundRes(R.id.item_parent,R.drawable.bg_e22_8);
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.common_color_white));
        }else {
            helper.setBackgroundRes(R.id.item_parent,R.drawable.bg_e9f1f7_8);
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.common_color_black));
        }
    }

    /**
     * 设置选中状态
     */
    public void setChangeSelect(int oldPosition,int position){
        KLog.e(oldPosition);
        KLog.e(position);
        // When both positions are equal, that item is only marked selected again and no other row
        // is cleared.
        if (oldPosition == position){
            FactorieTypeList.FactorieTypeItem bean = getData().get(position);
            bean.selected = true;
            setData(position,bean);
            return;
        }
        //选中的状态
        FactorieTypeList.FactorieTypeItem oldBean = getData().get(oldPosition);
        oldBean.selected = false;
        setData(oldPosition,oldBean);

        FactorieTypeList.FactorieTypeItem bean = getData().get(position);
        bean.selected = true;
        setData(position,bean);
    }
}
