package com.milario.component.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Count-down text for list rows: the same count as CountDownTextView, used unformatted (the tick
 * listener shows the raw count).
 */
public class CountDownTextViewNo extends CountDownTextView {

    public CountDownTextViewNo(Context context) {
        super(context);
    }

    public CountDownTextViewNo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextViewNo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
