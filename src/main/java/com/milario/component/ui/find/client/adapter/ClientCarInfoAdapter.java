/*
 * Lists ClientCarDataEntity title and content pairs and can cap how many rows are shown without
 * removing any from the data. setShowOnlyCount stores the flag and the limit and then redraws;
 * getItemCount then reports the smaller of the limit and the real count.
 */
package com.milario.component.ui.find.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientCarDataEntity;

import java.util.List;

public class ClientCarInfoAdapter extends BaseQuickAdapter<ClientCarDataEntity, BaseViewHolder> {


    private boolean mIsShowOnlyCount;
    private int mCount = 3;

    public ClientCarInfoAdapter(List<ClientCarDataEntity> data) {
        super(R.layout.item_client_car_data,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientCarDataEntity item) {
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content);

    }

    public void setShowOnlyThree(boolean isShowOnlyThree){
       setShowOnlyCount(isShowOnlyThree,3);
    }

    public void setShowOnlyCount(boolean isShowOnlyCount,int itemCount){
        mIsShowOnlyCount = isShowOnlyCount;
        mCount = itemCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with 5 items and a limit of 3 it reports 3; with 2 items it reports 2, because
        // the cap applies only when the list is longer than the limit.
        return mIsShowOnlyCount && super.getItemCount()>mCount ? mCount : super.getItemCount();
    }
}
