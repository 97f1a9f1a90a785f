/*
 * Binds strings to item_apply_refund rows; convert reads the adapter position but sets nothing, so
 * each row shows the layout as inflated.
 */
package com.milario.component.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

import java.util.List;

public class RefundAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public RefundAdapter(Context mContext, List<String> stringArray) {
        super(R.layout.item_apply_refund, stringArray);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.getAdapterPosition();
    }
}
