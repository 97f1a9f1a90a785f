/*
 * Keeps an expanded flag mapped to VISIBLE or GONE. Expand, collapse and toggle all pass through
 * setExpanded, which notifies listeners only on a real change.
 */
package com.milario.component.widget.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel whose content is shown when expanded and hidden when collapsed; listeners hear each change.
 */
public class ExpansionLayout extends FrameLayout {

    /**
     * Starts expanded; the visibility is not touched until the first setExpanded call.
     */
    private boolean expanded = true;
    private final List<Listener> listeners = new ArrayList<>();

    public ExpansionLayout(Context context) {
        super(context);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand(boolean animated) {
        setExpanded(true);
    }

    public void collapse(boolean animated) {
        setExpanded(false);
    }

    public void toggle(boolean animated) {
        setExpanded(!expanded);
    }

    public void addListener(Listener listener) {
        // Null and repeated listeners are ignored, so each listener is notified once per change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void setExpanded(boolean value) {
        // Computed before the assignment; the visibility is applied even when nothing changed.
        boolean changed = expanded != value;
        expanded = value;
        setVisibility(value ? VISIBLE : GONE);
        if (changed) {
            // Iterates over a copy, so a listener may add listeners during the callback without
            // disturbing the loop.
            for (Listener l : new ArrayList<>(listeners)) {
                l.onExpansionChanged(this, value);
            }
        }
    }

    public interface Listener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }
}
