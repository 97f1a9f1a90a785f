/*
 * Shows each goods entity as one image cell in item_fill_order_img, loading its thumb through
 * HImageLoader. It uses the same layout and view id as FillJDOrderAdapter but reads a different
 * field.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.GoodsEntity;

import java.util.List;

public class FillOrderAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    public FillOrderAdapter(Context mContext, List<GoodsEntity> mList) {
        super(R.layout.item_fill_order_img, mList);
        this.mContext = mContext;
    }

    /**
     * No text or click handlers are bound here.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsEntity item) {
        ImageView imageView = baseViewHolder.getView(R.id.fill_order_image);
        HImageLoader.loadImage(mContext, item.thumb, imageView);
    }
}
