/*
 * Lists label entries as plain strings; convert fills in nothing, so each row displays the
 * label-list item layout unchanged.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

/**
 * 集团：标签集合
 */
public class FactorieLableListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FactorieLableListAdapter() {
        super(R.layout.item_factorie_lable_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
