/*
 * Shows third-level categories with one selectable entry. A selected entity gets the blue border
 * background and blue text, others a light background and dark text. setSelectPosition rewrites
 * every entity's isSelect flag.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryClassifyEntity;

public class FactorieThreeLevelAdapter extends BaseQuickAdapter<FactorieInventoryClassifyEntity, BaseViewHolder> {
    public FactorieThreeLevelAdapter() {
        super(R.layout.item_factorie_three_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieInventoryClassifyEntity item) {
        helper.setText(R.id.tv_title, item.name);
        LinearLayout llItem = helper.getView(R.id.ll_item);

        if (item.isSelect) {
            llItem.setBackgroundResource(R.drawable.border_225cf0_1);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_225CF0));
        } else {
            llItem.setBackgroundResource(R.drawable.factorie_bg_f6f9fb_3);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }

    /**
     * Each entity is written back through setData(i, entity), which notifies a change for that
     * single item, so every row is rebound one by one. A position outside the list clears all
     * selections.
     */
    public void setSelectPosition(int position) {
        for (int i = 0; i < mData.size(); i++) {
            FactorieInventoryClassifyEntity entity = mData.get(i);
            if (i == position) {
                entity.isSelect = true;
            } else {
                entity.isSelect = false;
            }
            setData(i, entity);
        }
    }
}
