/*
 * Draws a rounded track and a thumb whose width and position mirror a RecyclerView's horizontal
 * scroll state. bindRecyclerView registers listeners that call update, which reads range, extent
 * and offset and stores them as mThumbRatio and mProgress. onDraw turns those two fractions into
 * pixels.
 */
package com.milario.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal scroll bar for a RecyclerView: a short track whose thumb shows how far the list is
 * scrolled and how much of it is in view.
 */
public class HIndicators extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /** Share of the content in view, 0..1. */
    private float mThumbRatio = 1f;
    /** How far the list is scrolled, 0..1. */
    private float mProgress;

    public HIndicators(Context context) {
        this(context, null);
    }

    public HIndicators(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mThumbPaint.setColor(Color.parseColor("#D51F24"));
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update(rv);
            }
        });
        // Layout changes also trigger update, so the thumb is correct after data loads even before
        // any scroll happens.
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update(recyclerView));
    }

    private void update(RecyclerView rv) {
        int range = rv.computeHorizontalScrollRange();
        int extent = rv.computeHorizontalScrollExtent();
        int offset = rv.computeHorizontalScrollOffset();
        // For example, with range 1000 and extent 250 the ratio is 0.25. When there is no range,
        // or all content fits, the thumb fills the track.
        mThumbRatio = range <= 0 ? 1f : Math.min(1f, extent / (float) range);
        // With offset 375 the progress is 375 / (1000 - 250) = 0.5. When nothing can scroll, the
        // progress stays 0.
        mProgress = range - extent <= 0 ? 0f : offset / (float) (range - extent);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives both the track and the thumb capsule ends.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        float thumbWidth = getWidth() * mThumbRatio;
        // The thumb moves across the space the thumb itself leaves free. At width 200 with ratio
        // 0.25 the thumb is 50 wide, and a progress of 0.5 puts its left edge at 150 × 0.5 = 75.
        float left = (getWidth() - thumbWidth) * mProgress;
        mRect.set(left, 0, left + thumbWidth, getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mThumbPaint);
    }
}
