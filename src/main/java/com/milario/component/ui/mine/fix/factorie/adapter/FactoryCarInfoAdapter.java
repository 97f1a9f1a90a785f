/*
 * Binds car-knowledge entries into item_factory_car_data rows, showing title and content, and can
 * cap how many rows the list reports. Callers turn the cap on or off through setShowOnlyCount or
 * setShowOnlyThree, which also refresh the list, and getItemCount then applies it.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientCarDataEntity;

import java.util.List;

/**
 * 工厂-汽车基础知识
 */
public class FactoryCarInfoAdapter extends BaseQuickAdapter<ClientCarDataEntity, BaseViewHolder> {

    private int mCount = 3;//要显示的个数
    private boolean mIsShowOnlyCount;//是否只显示N 个对象

    public FactoryCarInfoAdapter(List<ClientCarDataEntity> data) {
        super(R.layout.item_factory_car_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientCarDataEntity item) {
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content);
    }

    public void setShowOnlyThree(boolean isShowOnlyCount) {
        setShowOnlyCount(isShowOnlyCount, 3);
    }

    public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
        mIsShowOnlyCount = isShowOnlyCount;
        mCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, with the cap on and mCount 3, five entries give 3 rows and two entries give
        // 2, so the cap never adds rows.
        return (mIsShowOnlyCount && super.getItemCount() > mCount) ? mCount : super.getItemCount();
    }
}
