package com.milario.component.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The label layout under the name its callers use; LabelLayoutViewO holds it.
 */
public class LabelLayoutView extends LabelLayoutViewO {

    public LabelLayoutView(Context context) {
        super(context);
    }

    public LabelLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
