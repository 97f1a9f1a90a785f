// Stand-in for MPAndroidChart 3.1 (pie subset): PieChart, a View drawing the slices of its PieData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private PieData mData;
    private boolean mDrawHole = true;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        mData = data;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    /** Percent of the pie's radius; a half-transparent ring shows between the hole and this circle. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /** A wrap_content pie is as tall as it is wide, leaving the rest of its parent to the views below. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MPAndroidChart measures a wrap_content chart as 50dp each way, while this stub makes the
        // height equal to the measured width.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart draws its no-data text in the
        // middle of the chart.
        if (mData == null) {
            return;
        }
        PieDataSet dataSet = mData.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        if (total <= 0f) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float legendHeight = mLegend.isEnabled() ? 20 * density : 0f;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = Math.min(cx, cy) - 4 * density;
        if (radius <= 0f) {
            return;
        }
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // Slices run clockwise from the top.
        mPaint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360f;
            mPaint.setColor(dataSet.getColor(i));
            canvas.drawArc(mOval, angle, sweep, true, mPaint);
            angle += sweep;
        }

        float holeRadius = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        if (mDrawHole) {
            if (mTransparentCircleRadius > mHoleRadius) {
                mPaint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            }
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, holeRadius, mPaint);
        }

        // This stub never draws entry labels on the slices, unlike MPAndroidChart, which draws
        // each PieEntry's label there by default; here labels appear only in the legend.
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mData.isDrawValuesEnabled()) {
            mPaint.setColor(mData.getValueTextColor());
            mPaint.setTextSize(mData.getValueTextSize() * density);
            float textRadius = mDrawHole ? (radius + holeRadius) / 2f : radius * 0.6f;
            angle = 270f;
            for (PieEntry entry : entries) {
                float sweep = entry.getValue() / total * 360f;
                double middle = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) Math.cos(middle) * textRadius;
                float y = cy + (float) Math.sin(middle) * textRadius - (mPaint.ascent() + mPaint.descent()) / 2f;
                canvas.drawText(mData.getFormattedValue(entry.getValue()), x, y, mPaint);
                angle += sweep;
            }
        }

        String description = mDescription == null ? null : mDescription.getText();
        if (description != null && !description.isEmpty()) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(8 * density);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 4 * density, getHeight() - legendHeight - 4 * density, mPaint);
        }

        if (mLegend.isEnabled()) {
            // One colour square and label per slice along the bottom edge.
            mPaint.setTextSize(10 * density);
            mPaint.setTextAlign(Paint.Align.LEFT);
            float x = 4 * density;
            float y = getHeight() - 6 * density;
            for (int i = 0; i < entries.size(); i++) {
                mPaint.setColor(dataSet.getColor(i));
                canvas.drawRect(x, y - 8 * density, x + 8 * density, y, mPaint);
                x += 12 * density;
                String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
                mPaint.setColor(Color.BLACK);
                canvas.drawText(label, x, y, mPaint);
                x += mPaint.measureText(label) + 8 * density;
            }
        }
    }
}
