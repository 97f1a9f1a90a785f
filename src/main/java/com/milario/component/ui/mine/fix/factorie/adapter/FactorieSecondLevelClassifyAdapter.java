/*
 * Shows classification titles in a list, where selection lives in each entity's isSelect flag.
 * setSelectPosition rewrites the flags for the whole list and redraws it. convert then styles each
 * row from its flag.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryClassifyEntity;

public class FactorieSecondLevelClassifyAdapter extends BaseQuickAdapter<FactorieInventoryClassifyEntity, BaseViewHolder> {
    public FactorieSecondLevelClassifyAdapter() {
        super(R.layout.item_factorie_apply_replenishment_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieInventoryClassifyEntity item) {
        RelativeLayout rlLayout = helper.getView(R.id.item_apply);

        // Reset to a default state first because rows are recycled: select icon and second-level
        // block hidden, white background.
        helper.setGone(R.id.iv_apply_car_select, false);
        helper.setGone(R.id.iv_apply_line, false);
        rlLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        helper.setGone(R.id.ll_second_level, false);

        helper.setText(R.id.tv_classify_title, item.name);

        // A selected row shows iv_apply_line and a blue title, and an unselected one hides it with
        // a grey title. The select icon stays hidden in both branches.
        if (item.isSelect) {
            helper.setGone(R.id.iv_apply_car_select, false);
            helper.setGone(R.id.iv_apply_line, true);
            helper.setTextColor(R.id.tv_classify_title, ContextCompat.getColor(mContext, R.color.color_225CF0));

        } else {
            helper.setGone(R.id.iv_apply_car_select, false);
            helper.setGone(R.id.iv_apply_line, false);
            helper.setTextColor(R.id.tv_classify_title, ContextCompat.getColor(mContext, R.color.color_5E5F64));
        }

    }

    /**
     * A position outside 0..size-1 clears every selection. A full rebind is used because both the
     * old and the new selected rows change.
     */
    public void setSelectPosition(int position) {
        for (int i = 0; i < mData.size(); i++) {
            if (position == i) {
                mData.get(i).isSelect = true;
            } else {
                mData.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }
}
