package com.milario.component.widget.subscaleview;

import android.graphics.Bitmap;

/**
 * The image a {@link SubsamplingScaleImageView} shows: a drawable resource or a decoded bitmap.
 */
public final class ImageSource {
    final int resource;
    final Bitmap bitmap;

    private ImageSource(int resource, Bitmap bitmap) {
        this.resource = resource;
        this.bitmap = bitmap;
    }

    public static ImageSource resource(int resId) {
        return new ImageSource(resId, null);
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        return new ImageSource(0, bitmap);
    }
}
