/*
 * Binds each String item to a row that holds a nested two-column grid. Every bind creates a new
 * MarketingOneAdapter with null data and attaches it to that row's RecyclerView. The mAdapter
 * field is overwritten each time, so it only ever refers to the inner adapter of the row bound
 * most recently.
 */
package com.milario.component.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

import java.util.List;

public class MarketingTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    MarketingOneAdapter mAdapter;

    public MarketingTwoAdapter(Context mContext, List<String> list) {
        super(R.layout.item_marketing_two, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, String entity) {
        RecyclerView recyclerView = holder.getView(R.id.market_two_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        recyclerView.setHasFixedSize(true);
        mAdapter = new MarketingOneAdapter(mContext, null);
        recyclerView.setAdapter(mAdapter);
        // isFirstOnly(true) limits the alpha-in animation to the first time each inner item
        // appears.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // The nested grid is made non-focusable so it cannot take focus away from the outer list.
        recyclerView.setFocusable(false);
    }
}
