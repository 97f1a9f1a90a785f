/*
 * LinkMovementMethod that also records, on each press, whether a clickable span lies under the
 * finger, so other touch handling can ask isSpanClick. The flag keeps that value until the next
 * press.
 */
package com.milario.component.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/** Link movement that remembers whether the last tap hit a clickable span (isSpanClick). */
public class TextMovementMethods extends LinkMovementMethod {
    private boolean spanClick;

    public boolean isSpanClick() {
        return spanClick;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Touch coordinates are shifted by padding and scroll so they match the text layout
            // before the line and character offset are looked up. With no layout yet the flag
            // stays false.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            spanClick = false;
            if (layout != null) {
                int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                spanClick = buffer.getSpans(off, off, ClickableSpan.class).length > 0;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
