/*
 * Shows `RegionalAgent` nicknames as choice chips. Each chip's background drawable and text color
 * come from the item's `selected` flag. `setChangeSelect` moves a single selection by updating the
 * flags on two items and rebinding only those rows.
 */
package com.milario.component.ui.mine.fix.manager.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalAgent;

public class RegionalFacChooseAdapter extends BaseQuickAdapter<RegionalAgent, BaseViewHolder> {
    public RegionalFacChooseAdapter(Context mContext) {
        super(R.layout.item_regional_fac_choose);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionalAgent item) {
        helper.setText(R.id.item_title_grid_txt, item.nickname);
        // A selected chip uses the checked shape with white text, and an unselected chip uses the
        // unchecked shape with black text.
        if (item.selected) {
            helper.setBackgroundRes(R.id.item_title_grid_txt, R.drawable.shape_item_regional_checked);
            helper.setTextColor(R.id.item_title_grid_txt, mContext.getResources().getColor(R.color.common_color_white));
        } else {
            helper.setBackgroundRes(R.id.item_title_grid_txt, R.drawable.shape_item_regional_unchecked);
            helper.setTextColor(R.id.item_title_grid_txt, mContext.getResources().getColor(R.color.common_color_black));
        }

    }
    /**
     * Unlike the right-hand list, `oldPos` must be a valid index here, and -1 is not accepted.
     * Passing the same index keeps that chip selected.
     */
    public void setChangeSelect(int oldPos, int pos) {
        if(oldPos==pos){
            RegionalAgent item = mData.get(pos);
            item.selected = true;
            setData(pos, item);
            return;
        }
        // For example, with old index 0 and new index 2, chip 0 is unchecked and rebound, then
        // chip 2 is checked and rebound.
        RegionalAgent oldItem = mData.get(oldPos);
        oldItem.selected = false;
        setData(oldPos, oldItem);
        RegionalAgent item = mData.get(pos);
        item.selected = true;
        setData(pos, item);
    }
}
