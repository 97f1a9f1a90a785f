/*
 * Shows `ChildLeft` entries as rows that can be selected. `convert` styles each row from the
 * item's `selected` flag: a selected row gets a white background and bold blue text, and any other
 * row gets a transparent background and normal black text. `setChangeSelect` moves the selection
 * by changing the flags on two items and rebinding only those two rows.
 */
package com.milario.component.ui.mine.fix.manager.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.manager.model.entity.ChildLeft;

public class RegionalChildLeftAdapter extends BaseQuickAdapter<ChildLeft, BaseViewHolder> {

    public RegionalChildLeftAdapter(Context mContext) {
        super(R.layout.item_regional_child_left);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildLeft item) {
        // The selected and unselected branches set the background, text color and typeface every
        // time, so a recycled row never keeps the styling of its previous item.
        helper.setText(R.id.item_child_title, item.name);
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

    /**
     * Both indices must be valid positions in `mData`, so -1 for "no previous selection" is not
     * accepted here. When `oldPos` equals `pos`, the item is cleared and then set again, so it
     * ends up selected.
     */
    public void setChangeSelect(int oldPos, int pos) {
        ChildLeft oldItem = mData.get(oldPos);
        oldItem.selected = false;
        setData(oldPos, oldItem);
        ChildLeft item = mData.get(pos);
        item.selected = true;
        setData(pos, item);
    }

}
