/*
 * Lists city names and highlights the one at a single stored index in blue, with the others in
 * dark grey.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

public class FactorieCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first city is highlighted until setPosition is called.
     */
    int position = 0;


    public FactorieCityAdapter() {
        super(R.layout.item_factorie_shop_distribution_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
        if (position == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_225CF0));
        } else {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }

    /**
     * Stores the new index and redraws every row, so the old highlight is cleared and the new one
     * is drawn.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position;
    }
}
