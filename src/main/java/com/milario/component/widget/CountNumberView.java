package com.milario.component.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A text view that shows a number in a format, and can count up to it.
 */
public class CountNumberView extends AppCompatTextView {
    private static final long DURATION = 1000;
    private String mFormat = "%1$01.2f";

    public CountNumberView(Context context) {
        super(context);
    }

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts from 0 up to number, showing each value in format (for example "%1$01.2f").
     */
    public void showNumberWithAnimation(float number, String format) {
        mFormat = format;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "number", 0, number);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Shows number in the last format given. The count-up animation sets it on each frame.
     */
    public void setNumber(float number) {
        setText(String.format(Locale.getDefault(), mFormat, number));
    }
}
