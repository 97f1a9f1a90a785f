/*
 * Banner page whose items are plain picture addresses. createView builds and keeps one full-size,
 * centre-cropped ImageView. onBind loads the given address into it with rounded corners.
 */
package com.milario.component.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milario.HImageLoader;
import com.milario.component.widget.banner.holder.MZViewHolder;

/**
 * Page of a banner of picture addresses.
 */
public class BannerStringViewHolder implements MZViewHolder<String> {
    /**
     * Created in createView; each onBind reuses it.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // The string item is the picture address itself and is passed to the loader unchanged.
        HImageLoader.loadImageWithCorner(context, data, mImageView);
    }
}
