/*
 * Binds search-keyword suggestion rows from item_search_key, writing each item's title, passed
 * through String.valueOf, into item_search_title.
 */
package com.milario.component.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.SearchKeyGoodsEntity;

public class SearchKeyAdapter extends BaseQuickAdapter<SearchKeyGoodsEntity.ListBean, BaseViewHolder> {

    public SearchKeyAdapter()
    {
        super(R.layout.item_search_key);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchKeyGoodsEntity.ListBean item)
    {
        helper.setText(R.id.item_search_title, String.valueOf(item.getTitle()));
    }
}
