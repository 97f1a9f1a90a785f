package com.milario.component.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter index of the bank list: the list's side bar under the name its screen uses.
 */
public class SideBarOne extends SideBar {

    public SideBarOne(Context context) {
        super(context);
    }

    public SideBarOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
