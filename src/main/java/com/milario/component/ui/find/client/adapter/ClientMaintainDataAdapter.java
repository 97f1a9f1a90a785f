/*
 * Shows goods grouped by category, each group a title above a vertical nested list bound to a
 * fresh ClientMaintainItemDataAdapter; getGoodPosition maps a group name back to its row index.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.ClassifyGetGoodEntityList;
import com.socks.library.KLog;

public class ClientMaintainDataAdapter extends BaseQuickAdapter<ClassifyGetGoodEntityList, BaseViewHolder> {

    /**
     * Overwritten on every bind, so it holds the adapter of whichever group was bound last.
     */
    ClientMaintainItemDataAdapter mAdapter;

    public ClientMaintainDataAdapter(Context mContext) {
        super(R.layout.item_client_maintain_data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ClassifyGetGoodEntityList item) {
        helper.setText(R.id.item_client_maintain_title,item.name);
        RecyclerView mList = helper.getView(R.id.item_client_maintain_data_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        mList.setLayoutManager(layoutManager);
        mAdapter = new ClientMaintainItemDataAdapter(mContext);
        mList.setAdapter(mAdapter);
        mAdapter.setNewData(item.goods);
    }

    //传递名称 获取position
    public int getGoodPosition(String name) {
        // Scans every group and keeps the last case-insensitive match, so names A, B, b with input
        // B give 2; no match returns 0, same as a match on the first group. name must be non-null.
        int index = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (name.equalsIgnoreCase(mData.get(i).name)) {
                index = i;
            }
        }
        KLog.e("getGoodPosition==>"+index);
        return index;
    }
}
