/*
 * Shows business projects in a list whose final row acts as an add button: by position, the last
 * row reveals the add icon and hides the title, while every other row shows the project name.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;

/**
 * 业务项目适配
 */
public class FactorieBusinessProjectsAdapter extends BaseQuickAdapter<FactorieMeUserInfoEntity.ProjectBean, BaseViewHolder> {
    public FactorieBusinessProjectsAdapter() {
        super(R.layout.item_factorie_business_projects);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieMeUserInfoEntity.ProjectBean item) {
        // In this adapter library setGone(id, true) makes a view visible and false removes it from
        // layout; comparing with mData.size() - 1 means the last data item's own name is never
        // displayed.
        if (helper.getLayoutPosition() == (mData.size() - 1)) {
            helper.setGone(R.id.iv_add_project, true);
            helper.setGone(R.id.tv_title, false);
        } else {
            helper.setGone(R.id.iv_add_project, false);
            helper.setGone(R.id.tv_title, true);
            helper.setText(R.id.tv_title, String.valueOf(item.name));
        }
    }
}
