package com.milario.component.widget.progress;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.milario.R;

/**
 * Layout that draws a rounded, colored rectangle as its background.
 */
class BackgroundLayout extends LinearLayout {

    // Background rect's color and corner radius.
    private int color;
    /**
     * Stored in pixels, not dp. It starts at 0, so the background drawn by init has square
     * corners.
     */
    private float radius;

    public BackgroundLayout(Context context) {
        super(context);
        init();
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BackgroundLayout(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The black color is stored in color and used until setColor is called.
     */
    private void init() {
        color = getContext().getResources().getColor(R.color.common_color_black);
        applyBackground(color, radius);
    }

    @SuppressWarnings("deprecation")
    private void applyBackground(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.setBackground(drawable);
        } else {
            this.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Takes dp and stores pixels, then repaints with the stored color field.
     */
    public void setRadius(float radius) {
        // radius is given in dp and converted to pixels
        this.radius = DimensionHelper.dpToPx(radius, getContext());
        applyBackground(color, this.radius);
    }

    public void setColor(int color) {
        this.color = color;
        applyBackground(this.color, radius);
    }
}
