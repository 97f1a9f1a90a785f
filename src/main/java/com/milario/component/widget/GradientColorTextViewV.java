/*
 * Paints its text with a vertical gradient from one fixed red to another. The shader is rebuilt
 * whenever the view's size changes, so it always spans the current height.
 */
package com.milario.component.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is filled with a top-to-bottom colour gradient.
 */
public class GradientColorTextViewV extends AppCompatTextView {
    private static final int TOP_COLOR = Color.parseColor("#D92700");
    private static final int BOTTOM_COLOR = Color.parseColor("#D51F24");

    public GradientColorTextViewV(Context context) {
        super(context);
    }

    public GradientColorTextViewV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientColorTextViewV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from y 0 to h, the view's full height. CLAMP keeps the end colours for
        // anything drawn outside that span.
        getPaint().setShader(new LinearGradient(0, 0, 0, h, TOP_COLOR, BOTTOM_COLOR, Shader.TileMode.CLAMP));
    }
}
