package com.milario.component.widget.xpop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads the viewer's pages (urls, paths or resource ids) with Glide. */
public class GlideImageLoader {

    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
