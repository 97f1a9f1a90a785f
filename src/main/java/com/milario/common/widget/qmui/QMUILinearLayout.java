/*
 * Rounds and shadows itself through the view outline: setRadiusAndShadow installs an outline
 * provider that reads the stored radius and alpha, clips children to that outline when the radius
 * is positive and sets the elevation that casts the shadow.
 */
package com.milario.common.widget.qmui;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * LinearLayout with rounded corners and a shadow (radius, hidden side, elevation, alpha).
 */
public class QMUILinearLayout extends LinearLayout {

    private int mRadius;
    private float mShadowAlpha = 1f;

    public QMUILinearLayout(Context context) {
        super(context);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadiusAndShadow(int radius, int hideRadiusSide, int shadowElevation, float shadowAlpha) {
        mRadius = radius;
        mShadowAlpha = shadowAlpha;
        // The provider reads the view's width and height each time the outline is computed, so the
        // rounded rect follows later size changes.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
                outline.setAlpha(mShadowAlpha);
            }
        });
        // A radius of 0 turns clipping off; the square outline still casts the shadow.
        setClipToOutline(radius > 0);
        // Elevation is in pixels; 0 gives no shadow.
        setElevation(shadowElevation);
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        setRadiusAndShadow(radius, 0, shadowElevation, shadowAlpha);
    }

    public void setShadowColor(int shadowColor) {
        setOutlineAmbientShadowColor(shadowColor);
        setOutlineSpotShadowColor(shadowColor);
    }
}
