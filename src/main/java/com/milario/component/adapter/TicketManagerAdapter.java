/*
 * Inflates item_ticket_manager rows for a list of strings. The adapter starts with no data, and
 * binding leaves each row exactly as the layout inflates it.
 */
package com.milario.component.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

public class TicketManagerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public TicketManagerAdapter(Context mContext) {
        super(R.layout.item_ticket_manager,null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
