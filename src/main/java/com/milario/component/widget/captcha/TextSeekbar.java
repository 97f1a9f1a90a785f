/*
 * A seek bar that paints a fixed hint string over itself after the superclass has drawn the track
 * and thumb, using one text paint configured once in the constructor.
 */
package com.milario.component.widget.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.milario.R;

class TextSeekbar extends androidx.appcompat.widget.AppCompatSeekBar {

    private Paint textPaint;

    public TextSeekbar(Context context) {
        this(context, null);
    }

    public TextSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public TextSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Text size is 12 dp converted to pixels through Utils.dp2px. Split track is turned off
        // only on API 21 and up because setSplitTrack exists from that level, so the track runs
        // unbroken under the thumb.
        super(context, attrs, defStyleAttr);
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(Utils.dp2px(context, 12));
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#9A9A9A"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setSplitTrack(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        //文字距离 控件上下的距离
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        //画文字
        int baseLineY = (int) (getHeight() / 2 - top / 2 - bottom / 2);
        // With CENTER alignment x is the text's midpoint, here 44 raw pixels right of the view's
        // center, not scaled by density.
        canvas.drawText("拖动至图片补全", getWidth() / 2 + 44, baseLineY, textPaint);
    }

}
