/*
 * Rating bar that adds nothing to AppCompatRatingBar; both constructors hand the context, and the
 * XML attributes when inflated, straight to the parent.
 */
package com.milario.common.widget.rating;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star rating bar of evaluations.
 */
public class AndRatingBar extends AppCompatRatingBar {

    public AndRatingBar(Context context) {
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
