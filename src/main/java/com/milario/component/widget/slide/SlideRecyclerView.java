/*
 * Keeps track of one open row at a time and moves rows by scrolling their content sideways.
 * onInterceptTouchEvent records the down point and row, closes any other open row, and takes over
 * once the gesture moves mainly sideways past the touch slop. onTouchEvent then scrolls that row
 * between 0 and its menu width. On release it snaps the row fully open or closed.
 */
package com.milario.component.widget.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left to show the menu (the row's last child) at their end.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    /**
     * The row left scrolled open, or null.
     */
    private ViewGroup openRow;
    private ViewGroup touchRow;
    private float downX, downY;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int menuWidth(ViewGroup row) {
        // A row with a single child has a menu width of 0, so it cannot slide.
        return row.getChildCount() > 1 ? row.getChildAt(row.getChildCount() - 1).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                sliding = false;
                View child = findChildViewUnder(e.getX(), e.getY());
                touchRow = child instanceof ViewGroup ? (ViewGroup) child : null;
                // A touch elsewhere closes the open row first. Touching the open row itself keeps
                // it open so it can be dragged back.
                if (openRow != null && openRow != touchRow) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                // Needs sideways travel past the slop that also beats the vertical travel, so
                // vertical scrolls still reach the list.
                if (touchRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    sliding = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (sliding && touchRow != null) {
            int max = menuWidth(touchRow);
            // Leftward travel, plus max when the row started open, clamped to 0..max. For example,
            // with max 200, an open row dragged 120 px right gives 80.
            int x = (int) Math.max(0, Math.min(max, downX - e.getX() + (touchRow == openRow ? max : 0)));
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                touchRow.scrollTo(x, 0);
            } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                // Half the menu width decides: 80 of 200 closes the row, 150 of 200 opens it.
                boolean open = x > max / 2;
                touchRow.scrollTo(open ? max : 0, 0);
                openRow = open ? touchRow : null;
                sliding = false;
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    /** Slides the open row back. */
    public void closeMenu() {
        if (openRow != null) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
    }
}
