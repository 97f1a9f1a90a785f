/*
 * Draws an inline image either as a plain ImageSpan or, in middle mode, centred on the text's
 * midline; getSize and draw each check the stored alignment and hand every other mode to ImageSpan
 * unchanged.
 */
package com.milario.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span that can sit in the vertical middle of the text line, and that may take the width
 * of a given number of characters (fontWidthMultiple) so the text after it keeps its distance.
 */
public class QMUIAlignMiddleImageSpan extends ImageSpan {

    public static final int ALIGN_MIDDLE = -100;

    private final int alignment;
    private final float fontWidthMultiple;

    public QMUIAlignMiddleImageSpan(Drawable drawable, int verticalAlignment, float fontWidthMultiple) {
        // ImageSpan never receives ALIGN_MIDDLE: it is kept in the alignment field and replaced by
        // ALIGN_BOTTOM for the superclass.
        super(drawable, verticalAlignment == ALIGN_MIDDLE ? ALIGN_BOTTOM : verticalAlignment);
        this.alignment = verticalAlignment;
        this.fontWidthMultiple = fontWidthMultiple;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (alignment != ALIGN_MIDDLE) {
            return super.getSize(paint, text, start, end, fm);
        }
        Drawable d = getDrawable();
        // Copying the font's metrics keeps the line as tall as the plain text, so a large drawable
        // does not grow it.
        if (fm != null) {
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            fm.ascent = fontFm.ascent;
            fm.descent = fontFm.descent;
            fm.top = fontFm.top;
            fm.bottom = fontFm.bottom;
        }
        int width = d.getBounds().right;
        if (fontWidthMultiple > 0) {
            // E.g. drawable right 30, measured character width 40, multiple 1.5: max(30, 60) gives
            // a width of 60.
            width = Math.max(width, (int) (paint.measureText("子") * fontWidthMultiple));
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        if (alignment != ALIGN_MIDDLE) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable d = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // ascent is negative, so with y 100, ascent -40 and descent 10 the midline is 85; bounds 0
        // to 30 then give transY 70, placing the image over 70 to 100.
        int textMiddle = y + (fm.descent + fm.ascent) / 2;
        int transY = textMiddle - (d.getBounds().top + d.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
