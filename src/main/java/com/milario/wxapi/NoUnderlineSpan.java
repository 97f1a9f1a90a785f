/*
 * Abstract clickable span that draws its text in the paint's link color with no underline;
 * subclasses supply onClick.
 */
package com.milario.wxapi;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
