/*
 * Vertical letter index. onDraw spreads the 27 labels of characters over equal cells of the view's
 * height, and onTouchEvent maps the touch height onto the same cells. The chosen cell is kept in
 * choose, and the listener is told only when it changes, with -1 when the finger lifts, the
 * gesture is cancelled or the touch falls below the last cell.
 */
package com.milario.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index at the side of a list: touching a letter reports its index in characters,
 * -1 when the touch leaves the bar.
 */
public class SideBar extends View {

    public static String[] characters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(int index);
    }

    private OnTouchingLetterChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is touched, so the first touch on a letter always reports.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getHeight() == 0) return;
        // With a 540 px height each of the 27 cells is 20 px. Text is 80% of the cell or of the
        // width, whichever is smaller, and each baseline sits a fifth of a cell above its cell's
        // bottom.
        float cell = getHeight() / (float) characters.length;
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < characters.length; i++) {
            canvas.drawText(characters[i], getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 540 and y 100 give (int) (100 / 540 * 27) = 5, the label E. Every touch
        // is consumed so the bar keeps getting move events.
        int index = getHeight() == 0 ? -1 : (int) (event.getY() / getHeight() * characters.length);
        if (index < 0 || index >= characters.length || event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            index = -1;
        }
        if (index != choose) {
            choose = index;
            if (listener != null) listener.onTouchingLetterChanged(index);
        }
        return true;
    }
}
