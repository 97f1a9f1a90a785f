/*
 * List adapter for articles the user has read. The framework calls convert for each row it shows,
 * and convert fills the title and an info line built from the category and the creation time.
 */
package com.milario.component.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.bean.HuoEntity;

import java.util.List;

/** Articles the user has read: title, category and date. */
public class HistoryAdapter extends BaseQuickAdapter<HuoEntity.Articles, BaseViewHolder> {

    public HistoryAdapter(Context context, int layoutResId, List<HuoEntity.Articles> data) {
        super(layoutResId, data);
        // mContext is the base adapter's own field; it is set here because this constructor of the
        // base class takes no context.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HuoEntity.Articles item) {
        helper.setText(R.id.item_read_title, item.title);
        // A null category or time is left out instead of printed as "null". A category is followed
        // by two spaces, so category "Tech" with no time shows "Tech  ".
        helper.setText(R.id.item_read_info, (item.cateName == null ? "" : item.cateName + "  ")
                + (item.createAt == null ? "" : item.createAt));
    }
}
