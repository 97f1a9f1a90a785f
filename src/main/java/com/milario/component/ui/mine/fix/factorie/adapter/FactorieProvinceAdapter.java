/*
 * Shows a list of strings as selectable rows. The row whose layout position equals the stored
 * index gets a tinted background and blue text, and every other row gets white with dark text.
 * setPosition changes the index and redraws the list, getPosition reads it back, and the first row
 * starts selected.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

/**
 * @Description：省份选择 adapter
 */
public class FactorieProvinceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    int position = 0;

    public FactorieProvinceAdapter() {
        super(R.layout.item_factorie_shop_distribution_province);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);

        // Comparing against the layout position, not a stored item, means the highlight follows
        // the index, so inserting or removing items shifts which string looks selected.
        if (position == helper.getLayoutPosition()) {
            helper.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(mContext, R.color.color_F6F9FB));
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_225CF0));
        } else {
            helper.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }

    public void setPosition(int position) {
        this.position = position;
        // A full refresh is needed because both the old and the new selected rows must be rebound
        // to swap their colours.
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position;
    }
}
