/*
 * Plain banner page. createView builds one full-size, centre-cropped ImageView, and onBind fills
 * it from the item's picture address. When the item or its address is missing, onBind shows a
 * local placeholder image instead, so a page never keeps a previous picture.
 */
package com.milario.component.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.banner.holder.MZViewHolder;
import com.milario.model.entity.SeckillTimeListEntity;

/**
 * Plain banner page: the picture across the whole page, or the empty-picture image when the
 * banner has none.
 */
public class BannerIntroNormal implements MZViewHolder<SeckillTimeListEntity.BannerBean> {
    /**
     * Created in createView and reused by every later onBind of this holder.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // Match-parent size with centre-crop makes the picture cover the whole page.
        mImageView = new ImageView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, SeckillTimeListEntity.BannerBean data) {
        // Both a null item and a null or empty address lead to the err_img_long placeholder,
        // without starting any load.
        if (data == null || TextUtils.isEmpty(data.thumb)) {
            mImageView.setImageResource(R.mipmap.err_img_long);
        } else {
            // This page loads without rounded corners, unlike the rounded variant.
            HImageLoader.loadImage(context, data.thumb, mImageView);
        }
    }
}
