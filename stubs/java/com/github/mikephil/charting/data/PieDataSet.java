// Stand-in for MPAndroidChart 3.1 (pie subset): PieDataSet, the slices and their colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> mEntries;
    private List<Integer> mColors = Collections.singletonList(Color.rgb(140, 234, 255));

    /** The label names the whole set; the pie itself shows only its entries. */
    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries == null ? new ArrayList<PieEntry>() : entries;
    }

    /** Slice i takes colour i, starting over when there are more slices than colours. */
    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public List<PieEntry> getEntries() {
        return mEntries;
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }
}
