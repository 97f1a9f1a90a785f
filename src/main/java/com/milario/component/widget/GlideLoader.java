package com.milario.component.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The image picker's loader: shows a picture file in a grid cell with Glide. */
public class GlideLoader {

    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView).load(imagePath).centerCrop().into(imageView);
    }
}
