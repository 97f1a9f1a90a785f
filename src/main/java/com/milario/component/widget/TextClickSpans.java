package com.milario.component.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/** A tappable span drawn in the reply-name blue, without underline. */
public abstract class TextClickSpans extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#5677AE"));
        ds.setUnderlineText(false);
    }
}
