/*
 * Binds strings to item_add_member rows; convert sets nothing, so every row shows the layout as
 * inflated, whatever its string.
 */
package com.milario.component.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

import java.util.List;

public class AddMemberAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public AddMemberAdapter(Context context, List<String> datas) {
        super(R.layout.item_add_member, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
