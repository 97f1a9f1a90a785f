/*
 * A ViewPager that keeps all of MyViewPager's behaviour. Its onMeasure override passes both
 * measure specs to the superclass unchanged.
 */
package com.milario.component.widget.web;

import android.content.Context;
import android.util.AttributeSet;

import com.milario.component.widget.MyViewPager;

public class NestedViewPager extends MyViewPager {
    public NestedViewPager(Context context) {
        super(context);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
