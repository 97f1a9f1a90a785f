/*
 * Shows the user's car brands with the same item layout and last-row rule as the business projects
 * list: the final row shows only the add icon, and other rows show brand_name.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;

/**
 * 我的车品牌
 */
public class FactorieMyCarTypeAdapter extends BaseQuickAdapter<FactorieMeUserInfoEntity.CarBean, BaseViewHolder> {
    public FactorieMyCarTypeAdapter() {
        super(R.layout.item_factorie_business_projects);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieMeUserInfoEntity.CarBean item) {
        // Position is compared with the data size, so the last row holds the add icon and its own
        // brand_name is not displayed.
        if (helper.getLayoutPosition() == (mData.size() - 1)) {
            helper.setGone(R.id.iv_add_project, true);
            helper.setGone(R.id.tv_title, false);
        } else {
            helper.setGone(R.id.iv_add_project, false);
            helper.setGone(R.id.tv_title, true);
            helper.setText(R.id.tv_title, String.valueOf(item.brand_name));
        }
    }
}
