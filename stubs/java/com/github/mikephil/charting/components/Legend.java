// Stand-in for MPAndroidChart 3.1 (pie subset): Legend, the row of slice colours and labels under the chart.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
