package com.milario.common.widget.bar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Status bar icon colour and height.
 */
public class QMUIStatusBarHelper {

    /**
     * Dark icons and text on the status bar, for light backgrounds.
     */
    public static void setStatusBarLightMode(Activity activity) {
        setLightFlag(activity, true);
    }

    /**
     * Light icons and text on the status bar, for dark backgrounds.
     */
    public static void setStatusBarDarkMode(Activity activity) {
        setLightFlag(activity, false);
    }

    private static void setLightFlag(Activity activity, boolean light) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * The status bar height in pixels, from the system dimension status_bar_height.
     */
    public static int getStatusbarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
