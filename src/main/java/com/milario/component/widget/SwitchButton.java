/*
 * Custom-drawn toggle whose state lives in checked. Taps and setChecked share one path, which
 * redraws and calls the listener only on a real change. A click toggles first and then runs the
 * normal click handling, so a click listener already sees the new state.
 */
package com.milario.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a tap flips it and tells the listener, unless setIsCanChecked(false) holds it in
 * place (the click listener still runs). Green track when on, grey when off, paler when disabled.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private boolean canChecked = true;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value again returns early, so the listener never fires twice for one
        // state; calls from code fire it as well.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void setIsCanChecked(boolean canChecked) {
        this.canChecked = canChecked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // When canChecked is false or the view is disabled, only the normal click handling runs.
        if (canChecked && isEnabled()) toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 48 x 28 dp, which resolveSize keeps unless the parent's spec is exact or
        // smaller.
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(checked ? Color.parseColor("#43A047") : Color.parseColor("#BDBDBD"));
        // Alpha is set after the colour because setColor replaces alpha too. The later WHITE
        // resets it, so the thumb stays opaque even when the view is disabled.
        paint.setAlpha(isEnabled() ? 255 : 120);
        rect.set(0, 0, w, h);
        // A corner radius of half the height makes the track a pill. The thumb circle, 3 px
        // smaller than that radius, sits at the left end when off and at the right end when on.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float r = h / 2 - 3;
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
