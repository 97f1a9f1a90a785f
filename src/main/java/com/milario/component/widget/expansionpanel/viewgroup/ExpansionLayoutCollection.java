/*
 * Registers one shared listener on every added panel. When any panel expands and openOnlyOne is
 * set, that listener collapses all the others.
 */
package com.milario.component.widget.expansionpanel.viewgroup;

import com.milario.component.widget.expansionpanel.ExpansionLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Group of expansion panels; with openOnlyOne(true), expanding one collapses the others.
 */
public class ExpansionLayoutCollection {

    private final List<ExpansionLayout> expansions = new ArrayList<>();
    private boolean openOnlyOne = true;

    /**
     * Collapsing the others notifies this same listener with expanded false, which does nothing,
     * so the sweep does not recurse.
     */
    private final ExpansionLayout.Listener listener = (layout, expanded) -> {
        if (expanded && openOnlyOne) {
            for (ExpansionLayout other : expansions) {
                if (other != layout) {
                    other.collapse(true);
                }
            }
        }
    };

    public ExpansionLayoutCollection add(ExpansionLayout expansionLayout) {
        // Null and already added panels are skipped, so the listener is attached only once.
        if (expansionLayout != null && !expansions.contains(expansionLayout)) {
            expansions.add(expansionLayout);
            expansionLayout.addListener(listener);
        }
        return this;
    }

    public ExpansionLayoutCollection openOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
        return this;
    }
}
