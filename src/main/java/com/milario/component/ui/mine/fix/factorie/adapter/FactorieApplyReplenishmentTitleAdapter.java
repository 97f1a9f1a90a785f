/*
 * Draws one row per first-level inventory category and styles the selected row by whether it has
 * children. A selected row with children hosts a nested FactorieSecondLevelClassifyAdapter list.
 * If none of its children is selected, binding marks the first one and reports it through
 * IOnSecondLevelClassifyClick, so the host gets a child without a tap. setSelectPosition moves the
 * selection and clears every child flag, so the next bind of the new selected row reports its
 * first child again.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryClassifyEntity;

public class FactorieApplyReplenishmentTitleAdapter extends BaseQuickAdapter<FactorieInventoryClassifyEntity, BaseViewHolder> {
    /**
     * Holds the index last passed to setSelectPosition. Rendering does not read it and relies on
     * the isSelect flags of the entities instead.
     */
    public int position = 0;


    public FactorieApplyReplenishmentTitleAdapter() {
        super(R.layout.item_factorie_apply_replenishment_title);
    }


    @Override
    protected void convert(BaseViewHolder helper, FactorieInventoryClassifyEntity item) {
        // Every view is first reset to the unselected look because rows are recycled. The selected
        // branch below then overrides what it needs.
        RelativeLayout rlItem = helper.getView(R.id.item_apply);
        helper.setGone(R.id.iv_apply_car_select, false);
        helper.setGone(R.id.iv_apply_line, false);
        rlItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_f6f6f6));
        helper.setGone(R.id.ll_second_level, false);
        helper.setText(R.id.tv_classify_title, item.name);
        helper.setTextColor(R.id.tv_classify_title, ContextCompat.getColor(mContext, R.color.color_5E5F64));
        TextView tvTitle = helper.getView(R.id.tv_classify_title);
        tvTitle.setTextSize(12);
        if (item.isSelect) {
            rlItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            // son must be non-null here. A selected category without children gets the blue title
            // and the underline view, and no nested list.
            if (item.son.size() == 0) {
                helper.setGone(R.id.iv_apply_car_select, false);
                helper.setGone(R.id.iv_apply_line, true);
                helper.setGone(R.id.ll_second_level, false);
                helper.setTextColor(R.id.tv_classify_title, ContextCompat.getColor(mContext, R.color.color_225CF0));
            } else {
                tvTitle.setTextSize(15);
                helper.setTextColor(R.id.tv_classify_title, ContextCompat.getColor(mContext, R.color.color_2C3D54));
                helper.setGone(R.id.iv_apply_car_select, false);
                helper.setGone(R.id.iv_apply_line, false);
                helper.setGone(R.id.ll_second_level, true);
                RecyclerView rvSecondLevel = helper.getView(R.id.rv_second_level);
                // A new layout manager and child adapter are built on each bind of a selected
                // parent. Which child is selected therefore lives in the son entities, not in the
                // adapter.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                rvSecondLevel.setLayoutManager(layoutManager);
                FactorieSecondLevelClassifyAdapter mSecondLevel = new FactorieSecondLevelClassifyAdapter();
                rvSecondLevel.setAdapter(mSecondLevel);
                mSecondLevel.setNewData(item.son);
                // When no child is selected yet, the first child is marked selected and reported.
                // Later redraws of this row keep the child already chosen.
                boolean hasSelectedSon = false;
                for (FactorieInventoryClassifyEntity son : item.son) {
                    if (son.isSelect) {
                        hasSelectedSon = true;
                        break;
                    }
                }
                if (!hasSelectedSon) {
                    item.son.get(0).isSelect = true;
                    if (onSecondLevelClassifyClick != null) {
                        onSecondLevelClassifyClick.secondLevelClassify(item, item.son.get(0));
                    }
                }
                mSecondLevel.notifyDataSetChanged();
                /**
                 * 二级分类item点击
                 */
                mSecondLevel.setOnItemClickListener((adapter, view, position) -> {

                    mSecondLevel.setSelectPosition(position);
                    if (onSecondLevelClassifyClick != null) {
                        onSecondLevelClassifyClick.secondLevelClassify(item, mSecondLevel.getItem(position));
                    }
                });

            }
        } else {
            rlItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_F6F9FB));
        }
    }

    /**
     * title 选中状态
     */
    public void setSelectPosition(int wz) {
        position = wz;
        for (int i = 0; i < getData().size(); i++) {
            if (wz == i) {
                getData().get(i).isSelect = true;
            } else {
                getData().get(i).isSelect = false;
            }
            for (int j = 0; j < getData().get(i).son.size(); j++) {
                getData().get(i).son.get(j).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    public interface IOnSecondLevelClassifyClick {
        void secondLevelClassify(FactorieInventoryClassifyEntity resBean, FactorieInventoryClassifyEntity sonBean);
    }

    /**
     * The listener must be set before a selected parent with children is first bound. Otherwise
     * the automatic first-child selection is marked but never reported.
     */
    public void setOnSecondLevelClassifyClick(IOnSecondLevelClassifyClick onSecondLevelClassifyClick) {
        this.onSecondLevelClassifyClick = onSecondLevelClassifyClick;
    }

    public IOnSecondLevelClassifyClick onSecondLevelClassifyClick;
}
