/*
 * Binds strings to item_identify rows; convert sets nothing, so each row shows the layout as
 * inflated.
 */
package com.milario.component.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

import java.util.List;

public class IdentifyAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public IdentifyAdapter(Context mContext, List<String> stringArray) {
        super(R.layout.item_identify, stringArray);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
