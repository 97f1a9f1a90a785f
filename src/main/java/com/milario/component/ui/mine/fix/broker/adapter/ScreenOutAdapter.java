package com.milario.component.ui.mine.fix.broker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

/**
 * Filter options of the merchant list (全部/已审核/...), one label per chip.
 */
public class ScreenOutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ScreenOutAdapter() {
        super(R.layout.item_screen_out);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
