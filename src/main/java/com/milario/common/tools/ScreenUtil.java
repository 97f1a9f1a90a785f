/*
 * Reads the current display metrics from the context's resources on each call; getScreenWidth and
 * dp2px give the same results as getScreenWidthPix and dip2px.
 */
package com.milario.common.tools;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels and dp to pixel conversion.
 */
public class ScreenUtil {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidthPix(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightPix(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return getScreenWidthPix(context);
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}
