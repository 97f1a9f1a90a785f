/*
 * Converts density-independent pixels to pixels by multiplying by the display density factor.
 */
package com.milario.component.widget.progress;

import android.content.Context;

class DimensionHelper {

    static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
