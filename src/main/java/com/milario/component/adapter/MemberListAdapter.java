/*
 * Lists member strings in item_member_list rows without binding their text. Each row's iv_edit
 * view is registered for clicks, so the adapter's child-click listener receives them.
 */
package com.milario.component.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

import java.util.List;

/**
 * 成员列表
 */
public class MemberListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MemberListAdapter(Context context, List<String> list) {
        super(R.layout.item_member_list, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.iv_edit);
    }
}
