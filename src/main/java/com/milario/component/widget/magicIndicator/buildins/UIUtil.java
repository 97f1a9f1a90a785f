/*
 * Converts dp to pixels with rounding: 3dp at density 1.5 gives 4.5 + 0.5, which is cast to 5.
 */
package com.milario.component.widget.magicIndicator.buildins;

import android.content.Context;

public final class UIUtil {

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
