package com.milario.common.widget.dropmenu.concat;

import com.milario.common.widget.dropmenu.pojo.DropdownItemObject;

/**
 * Callbacks of the dropdown menu.
 */
public interface DropdownI {

    /** A single-choice column: told the item the user picked. */
    interface SingleRow {
        void onSingleChanged(DropdownItemObject item);
    }
}
