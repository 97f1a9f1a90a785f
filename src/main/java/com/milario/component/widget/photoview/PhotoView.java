/*
 * Lets the user pinch-zoom the picture. Every touch event goes to the scale gesture detector, and
 * each scale step switches the view to a matrix scale type and scales the image matrix about the
 * fingers' focus point.
 */
package com.milario.component.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user can zoom with two fingers (between 1x and 3x of the fitted picture).
 */
public class PhotoView extends AppCompatImageView {
    private final Matrix zoom = new Matrix();
    /**
     * Total zoom relative to the fitted picture, kept between 1 and 3.
     */
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float next = Math.max(1f, Math.min(3f, scale * d.getScaleFactor()));
                if (getScaleType() != ScaleType.MATRIX) {
                    // The first step starts from the matrix that fitted the picture, so zoom grows
                    // from what is on screen.
                    zoom.set(getImageMatrix());
                }
                // Scales by the ratio of the new total to the old one. For example, at 2.5 a
                // factor of 1.5 gives min(3, 3.75) = 3, so this step scales by 3 / 2.5 = 1.2.
                zoom.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                scale = next;
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returns true so the view keeps getting the rest of the gesture.
        return true;
    }
}
