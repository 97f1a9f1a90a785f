/*
 * A click on the header finds its own position among its parent's children and toggles the
 * ExpansionLayout directly after it, so the panel must be the header's next sibling.
 */
package com.milario.component.widget.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Header of an expansion panel: a tap toggles the ExpansionLayout that follows it in its parent.
 */
public class ExpansionHeader extends FrameLayout {

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            ViewGroup parent = (ViewGroup) getParent();
            int i = parent.indexOfChild(this);
            // A header that is last, or that is followed by another kind of view, ignores the tap.
            View next = i + 1 < parent.getChildCount() ? parent.getChildAt(i + 1) : null;
            if (next instanceof ExpansionLayout) {
                ((ExpansionLayout) next).toggle(true);
            }
        });
    }
}
