package com.milario.utils;

import android.content.Context;

import com.milario.common.widget.bar.QMUIStatusBarHelper;

/**
 * Layout helpers for the home tabs.
 */
public class Util {

    /**
     * The status bar height in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        return QMUIStatusBarHelper.getStatusbarHeight(context);
    }
}
