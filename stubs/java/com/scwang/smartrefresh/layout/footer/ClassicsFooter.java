// Stand-in for SmartRefreshLayout 1.x: footer.ClassicsFooter, the served 2.x classic footer under its 1.x name.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {
    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The setters return this class, so a chain can be kept in a 1.x ClassicsFooter variable.

    @Override
    public ClassicsFooter setDrawableArrowSize(float dp) {
        super.setDrawableArrowSize(dp);
        return this;
    }

    @Override
    public ClassicsFooter setPrimaryColorId(int colorId) {
        super.setPrimaryColorId(colorId);
        return this;
    }

    @Override
    public ClassicsFooter setAccentColorId(int colorId) {
        super.setAccentColorId(colorId);
        return this;
    }

    @Override
    public ClassicsFooter setAccentColor(int accentColor) {
        super.setAccentColor(accentColor);
        return this;
    }
}
