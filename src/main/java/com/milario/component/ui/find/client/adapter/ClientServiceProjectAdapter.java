/*
 * Binds project entities into rows that show only the title, and can cap how many rows the list
 * reports so a caller can show just the first few. setShowOnlyCount stores the flag and limit,
 * then refreshes the list. getItemCount applies the limit only when the data is longer than it.
 */
package com.milario.component.ui.find.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientProjectEntity;

/**
 * 预约服务项目,对接客户端预约服务顶部项目
 */
public class ClientServiceProjectAdapter extends BaseQuickAdapter<ClientProjectEntity, BaseViewHolder> {

    /**
     * The default cap is 2. setShowOnlyThree reuses whatever cap is stored, so it caps at 2 unless
     * setShowOnlyCount changed it.
     */
    private int mCount = 2;

    private boolean mIsShowOnlyCount;

    public ClientServiceProjectAdapter() {
        super(R.layout.item_client_service_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientProjectEntity item) {
        helper.setText(R.id.tv_title, item.name);
    }

    public void setShowOnlyThree(boolean showOnlyThree) {
        setShowOnlyCount(showOnlyThree, mCount);
    }

    public void setShowOnlyCount(boolean showOnlyCount, int count) {
        this.mIsShowOnlyCount = showOnlyCount;
        this.mCount = count;
        notifyDataSetChanged();
    }

    /**
     * Example: with 5 projects, the flag on and a cap of 2, this reports 2 rows. With 1 project it
     * reports 1.
     */
    @Override
    public int getItemCount() {
        if (mIsShowOnlyCount && super.getItemCount() > mCount) {
            return mCount;
        }
        return super.getItemCount();
    }
}
