/*
 * Banner page for a shop's detail screen. createView builds one full-size, centre-cropped
 * ImageView and keeps it. onBind loads the item's thumbnail through its getter into that view with
 * rounded corners.
 */
package com.milario.component.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milario.HImageLoader;
import com.milario.component.widget.banner.holder.MZViewHolder;
import com.milario.model.entity.ShopDetailEntity;

/**
 * Page of a shop's banner: its picture.
 */
public class BannerShopViewHolder implements MZViewHolder<ShopDetailEntity.BannerBean> {
    /**
     * The page's only view; it is null until createView runs.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // Fills the page, and centre-crop keeps the picture covering it without bars.
        mImageView = new ImageView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, ShopDetailEntity.BannerBean data) {
        // data must be non-null, since its getter is called directly.
        HImageLoader.loadImageWithCorner(context, data.getThumb(), mImageView);
    }
}
