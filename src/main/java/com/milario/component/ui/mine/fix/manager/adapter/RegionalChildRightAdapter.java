/*
 * Styles `RegionalAgent` rows with the same layout and selected/unselected look as the `ChildLeft`
 * list, showing the agent's nickname. The caller tracks which index is selected and passes the old
 * and new indices to `setChangeSelect`. That method clears the old row, marks the new one, and
 * rebinds only those rows. Here -1 is accepted as the old index when nothing was selected.
 */
package com.milario.component.ui.mine.fix.manager.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalAgent;

public class RegionalChildRightAdapter extends BaseQuickAdapter<RegionalAgent, BaseViewHolder> {

    /**
     * No `Context` is passed in. `convert` reads colors through the base class's `mContext`.
     */
    public RegionalChildRightAdapter() {
        super(R.layout.item_regional_child_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionalAgent item) {
        helper.setText(R.id.item_child_title, item.nickname);
        TextView tx = helper.getView(R.id.item_child_title);
        if (item.selected) {
            helper.setBackgroundColor(R.id.item_child_left_bg, mContext.getResources().getColor(R.color.common_color_white));
            helper.setTextColor(R.id.item_child_title, mContext.getResources().getColor(R.color.color_225CF0));
            tx.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.setBackgroundColor(R.id.item_child_left_bg, mContext.getResources().getColor(R.color.transparent));
            helper.setTextColor(R.id.item_child_title, mContext.getResources().getColor(R.color.common_color_black));
            tx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }


    }

    public void setChangeSelect(int oldPos, int pos) {
        // Selecting the current row again only re-marks it as selected, so a repeat tap never
        // clears the selection.
        if(oldPos==pos){
            RegionalAgent item = mData.get(pos);
            item.selected = true;
            setData(pos, item);
            return;
        }
        // -1 means nothing was selected before
        if(oldPos!=-1){
            RegionalAgent oldItem = mData.get(oldPos);
            oldItem.selected = false;
            setData(oldPos, oldItem);
        }
        // For example, with old index 1 and new index 3, row 1 is cleared and rebound, then row 3
        // is marked and rebound. Other rows keep whatever flags they already have.
        RegionalAgent item = mData.get(pos);
        item.selected = true;
        setData(pos, item);
    }

}
