/*
 * Supplies year and month entries to the picker widget through IPickerViewData. Each
 * getPickerViewText returns its field unchanged, so an unset year or month gives null text.
 */
package com.milario.component.ui.mine.fix.manager.model.entity;

import com.milario.component.widget.pickview.model.IPickerViewData;

import java.io.Serializable;

public class RegionalDate implements IPickerViewData, Serializable {

    public String year;

    @Override
    public String getPickerViewText() {
        return year;
    }

    /**
     * Month is nested but independent and holds no link to a year.
     */
    public static class RegionalMonth implements IPickerViewData, Serializable {
        public String month;

        @Override
        public String getPickerViewText() {
            return month;
        }
    }
}
