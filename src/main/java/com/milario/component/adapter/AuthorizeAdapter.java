/*
 * Lists strings in item_add_member rows and shows or hides each row's cb_authorize check box from
 * one shared flag. The item string itself is never bound.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;

import java.util.List;

/**
 * 授权管理
 */
public class AuthorizeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Starts false, so the check boxes stay gone until changetShowDelImage(true) is called.
     */
    private boolean isShow;

    public AuthorizeAdapter(Context context, List<String> datas) {
        super(R.layout.item_add_member, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CheckBox checkBox = helper.getView(R.id.cb_authorize);
        if (isShow) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }

    public void changetShowDelImage(boolean isShow) {
        this.isShow = isShow;
        // Rebinds every row, because the flag affects all rows at once.
        notifyDataSetChanged();
    }
}
