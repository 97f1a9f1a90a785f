package com.milario.component.widget;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a solid rounded background in code and sets it on a view:
 * {@code new QuickDrawable().color(c).corner(5).into(view)}. The corner is in dp.
 */
public class QuickDrawable {

    private int color;
    private float cornerDp;

    public QuickDrawable color(int color) {
        this.color = color;
        return this;
    }

    public QuickDrawable corner(float cornerDp) {
        this.cornerDp = cornerDp;
        return this;
    }

    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerDp * view.getResources().getDisplayMetrics().density);
        view.setBackground(drawable);
    }
}
