/*
 * Six-box password field driven by calls from a number pad, not by keyboard input. mPassword holds
 * the digits; each change redraws, and boxes up to the current length get a dot. Reaching six
 * characters calls the full listener once, with the whole string.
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
 * A six-digit password field filled from a number pad: six boxes, a dot in each box that has a
 * digit. Filling the last box tells the PasswordFullListener.
 */
public class PasswordView extends View {
    private static final int LENGTH = 6;
    private final StringBuilder mPassword = new StringBuilder();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private PasswordFullListener mPasswordFullListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact height the view is width / 6 tall, which makes each box square.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / LENGTH;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = getWidth() / (float) LENGTH;
        // Insetting by half the stroke keeps the borders from being clipped at the view's edges.
        float stroke = mBorderPaint.getStrokeWidth() / 2;
        for (int i = 0; i < LENGTH; i++) {
            mRect.set(i * box + stroke, stroke, (i + 1) * box - stroke, getHeight() - stroke);
            canvas.drawRect(mRect, mBorderPaint);
            if (i < mPassword.length()) {
                // The dot radius is an eighth of the box's smaller side, so it still fits when the
                // height is less than a box's width.
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(box, getHeight()) / 8f, mDotPaint);
            }
        }
    }

    /**
     * Adds a digit while there is room.
     */
    public void addPassword(String digit) {
        // Once six characters are held, further calls are ignored until deletePassword or clear
        // makes room.
        if (mPassword.length() >= LENGTH) {
            return;
        }
        mPassword.append(digit);
        invalidate();
        // The listener fires only when the length reaches exactly six, and only after the redraw
        // has been requested.
        if (mPassword.length() == LENGTH && mPasswordFullListener != null) {
            mPasswordFullListener.passwordFull(mPassword.toString());
        }
    }

    /**
     * Removes the last digit.
     */
    public void deletePassword() {
        if (mPassword.length() > 0) {
            mPassword.deleteCharAt(mPassword.length() - 1);
            invalidate();
        }
    }

    public void clear() {
        // Clearing does not notify the listener.
        mPassword.setLength(0);
        invalidate();
    }

    public String getText() {
        return mPassword.toString();
    }

    public void setPasswordFullListener(PasswordFullListener passwordFullListener) {
        mPasswordFullListener = passwordFullListener;
    }

    public interface PasswordFullListener {
        void passwordFull(String password);
    }
}
