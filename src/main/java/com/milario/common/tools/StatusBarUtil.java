package com.milario.common.tools;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.milario.common.widget.bar.QMUIStatusBarHelper;

/**
 * Status bar colour and transparency for activities.
 */
public class StatusBarUtil {

    /**
     * Colours the status bar, darkened by statusBarAlpha (0 keeps the colour as it is, 255 is black).
     */
    public static void setColorForSwipeBack(Activity activity, int color, int statusBarAlpha) {
        setBarColor(activity, blend(color, statusBarAlpha));
    }

    public static void setColorNoTranslucent(Activity activity, int color) {
        setBarColor(activity, color);
    }

    /**
     * Draws the content behind a transparent status bar; needOffsetView, when given, is moved down
     * by the status bar's height so it stays below it.
     */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTransparentNoFoot(activity);
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += QMUIStatusBarHelper.getStatusbarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    /**
     * Transparent status bar with the content drawn behind it; the navigation bar is left alone.
     */
    public static void setTransparentNoFoot(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * dark: dark status bar icons (for light backgrounds); otherwise light icons.
     */
    public static void StatusBarLightMode(Activity activity, boolean dark) {
        if (dark) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity);
        }
    }

    private static void setBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    private static int blend(int color, int alpha) {
        if (alpha <= 0) {
            return color;
        }
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(255, red, green, blue);
    }
}
