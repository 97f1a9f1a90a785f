package com.milario.common.widget.bar;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Display sizes that include the system bars.
 */
public class QMUIDisplayHelper {

    /**
     * The full screen size in pixels, {width, height}, system bars included.
     */
    public static int[] getRealScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(size);
        }
        return new int[]{size.x, size.y};
    }

    /**
     * The height of the navigation bar in pixels: the real screen height less the usable height.
     */
    public static int getNavMenuHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Point usable = new Point();
        wm.getDefaultDisplay().getSize(usable);
        return Math.max(0, getRealScreenSize(context)[1] - usable.y);
    }
}
