/*
 * Shows an ImageSource in an ordinary image view that keeps the drawable's aspect ratio and pins
 * the image to the top-left corner. setImage uses the bitmap when the source has one, else the
 * resource id.
 */
package com.milario.component.widget.subscaleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a tall image (a package description, a banner) scaled to the view's width.
 */
public class SubsamplingScaleImageView extends AppCompatImageView {
    private boolean zoomEnabled = true;
    private boolean panEnabled = true;
    private boolean quickScaleEnabled = true;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With adjustViewBounds on, the view may resize itself to keep the drawable's aspect ratio
        // when its layout size is wrap_content, so a tall image gets a tall view.
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_START);
    }

    public final void setImage(ImageSource imageSource) {
        // ImageSource.bitmap builds sources with resource 0 and ImageSource.resource builds
        // sources with a null bitmap, so exactly one of these branches applies to any source.
        if (imageSource.bitmap != null) {
            setImageBitmap(imageSource.bitmap);
        } else {
            setImageResource(imageSource.resource);
        }
    }

    public final void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public final void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    public final void setQuickScaleEnabled(boolean quickScaleEnabled) {
        this.quickScaleEnabled = quickScaleEnabled;
    }
}
