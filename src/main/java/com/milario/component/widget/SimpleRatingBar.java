/*
 * AppCompat star rating bar whose setNumberOfStars passes the count straight to setNumStars; both
 * constructors only forward to the base class.
 */
package com.milario.component.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star rating bar of shops and doctors.
 */
public class SimpleRatingBar extends AppCompatRatingBar {

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberOfStars(int numberOfStars) {
        setNumStars(numberOfStars);
    }
}
