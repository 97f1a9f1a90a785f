/*
 * Passes touches to ViewPager only while noScroll is false. While it is true the pager neither
 * intercepts nor consumes touches, so its pages still receive them but no swipe begins.
 */
package com.milario.component.widget.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off (setNoScroll(true)); pages then change only by setCurrentItem.
 */
public class MyNoScrollViewPager extends ViewPager {

    private boolean noScroll;

    public MyNoScrollViewPager(Context context) {
        super(context);
    }

    public MyNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll set, returning false for a down event means the pager gets no later events
        // of that gesture.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
