/*
 * Binds article search results, showing each article's title and category name. The caller picks
 * the row layout, which must contain the item_search_title and item_search_type views.
 */
package com.milario.component.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.bean.HuoEntity;

import java.util.List;

public class SearchNewsAdapter extends BaseQuickAdapter<HuoEntity.Articles, BaseViewHolder> {

    public SearchNewsAdapter(int layout, List<HuoEntity.Articles> list)
    {
        super(layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuoEntity.Articles item)
    {
        helper.setText(R.id.item_search_title, item.title);
        helper.setText(R.id.item_search_type, item.cateName);
    }
}
