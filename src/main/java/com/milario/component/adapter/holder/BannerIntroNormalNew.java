/*
 * Banner page whose picture sits inset from the page's left and right edges. createView wraps one
 * ImageView in a padded FrameLayout, keeps the image view, and returns the frame as the page.
 * onBind fills the kept view with a rounded-corner picture, or a local placeholder when the item
 * or its address is missing.
 */
package com.milario.component.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.banner.holder.MZViewHolder;
import com.milario.model.entity.SeckillTimeListEntity;

/**
 * Banner page inset from the page edges, the picture with rounded corners, or the empty-picture
 * image when the banner has none.
 */
public class BannerIntroNormalNew implements MZViewHolder<SeckillTimeListEntity.BannerBean> {
    /**
     * The inner image view, not the returned frame; onBind draws into it.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // The frame is needed because the inset comes from its padding, and a bare ImageView page
        // would span edge to edge.
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // getDimension returns pixels as a float, and the cast drops the fraction. For example,
        // 32.7 pixels becomes 32 of padding on each side.
        int margin = (int) context.getResources().getDimension(R.dimen.mar_pad_len_32px);
        frame.setPadding(margin, 0, margin, 0);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image fills the frame inside its padding, so the picture's width is the page width
        // minus twice the margin.
        frame.addView(mImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public void onBind(Context context, int position, SeckillTimeListEntity.BannerBean data) {
        if (data == null || TextUtils.isEmpty(data.thumb)) {
            // A null item, or a null or empty address, shows err_img_long and starts no network
            // load.
            mImageView.setImageResource(R.mipmap.err_img_long);
        } else {
            HImageLoader.loadImageWithCorner(context, data.thumb, mImageView);
        }
    }
}
