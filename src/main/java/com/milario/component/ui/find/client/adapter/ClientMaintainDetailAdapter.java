/*
 * Binds each string of the list given at construction to the text view of one row, with no other
 * logic; the context is stored for the base class.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

import java.util.List;

public class ClientMaintainDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ClientMaintainDetailAdapter(Context mContext, List<String> mData) {
        super(R.layout.item_client_maintain_detail, mData);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        helper.setText(R.id.text, item);
    }

}
