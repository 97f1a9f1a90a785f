/*
 * Adapter for the home activities row. On each bind it forces the whole tile to itemWidth pixels
 * and then fills the picture, title and second title. The width is reapplied on every bind,
 * because the framework reuses tile views.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.HomeActive;
import com.milario.utils.FixValues;

import java.util.List;

/**
 * Tile of the home activities row: picture, title and second title, each tile itemWidth wide.
 */
public class HomeYxAdapter extends BaseQuickAdapter<HomeActive, BaseViewHolder> {
    /**
     * Tile width in pixels, given at construction and never changed afterwards.
     */
    private int itemWidth;

    public HomeYxAdapter(Context mContext, List<HomeActive> data, int itemWidth) {
        super(R.layout.item_home_yx, data);
        this.mContext = mContext;
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActive item) {
        // Only the item view's width is changed; its height stays as the layout declares it.
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        params.width = itemWidth;
        helper.itemView.setLayoutParams(params);
        // The last argument is passed to the loader as it stands.
        HImageLoader.loadImage(mContext, item.thumb, helper.getView(R.id.item_home_yx_iv), "200");
        helper.setText(R.id.item_home_yx_title, FixValues.fixStr(item.title));
        helper.setText(R.id.item_home_yx_sub_title, FixValues.fixStr(item.second_title));
    }
}
