/*
 * Shows each JD goods entity as a single image cell in item_fill_order_img, loading its imgPrimary
 * through HImageLoader.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.JDGoodsEntity;

import java.util.List;

public class FillJDOrderAdapter extends BaseQuickAdapter<JDGoodsEntity, BaseViewHolder> {

    public FillJDOrderAdapter(Context mContext, List<JDGoodsEntity> mList) {
        super(R.layout.item_fill_order_img, mList);
        this.mContext = mContext;
    }

    /**
     * Only the image is bound; the row has no text and no click handling.
     */
    @Override
    protected void convert(BaseViewHolder holder, JDGoodsEntity info) {
        ImageView imageView = holder.getView(R.id.fill_order_image);
        HImageLoader.loadImage(mContext, info.imgPrimary, imageView);
    }
}
