// Stand-in for MPAndroidChart 3.1 (pie subset): PieData, a PieDataSet with how its values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData {
    private final PieDataSet mDataSet;
    private boolean mDrawValues = true;
    private ValueFormatter mValueFormatter;
    private float mValueTextSize = 17f;
    private int mValueTextColor = Color.BLACK;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The text of a slice value: the formatter's, else the plain number. */
    public String getFormattedValue(float value) {
        return mValueFormatter == null ? String.valueOf(value) : mValueFormatter.getFormattedValue(value);
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }
}
