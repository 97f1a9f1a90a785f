/*
 * List of bank names for a picker; each BankName supplies its name as the displayed label.
 */
package com.milario.model.entity;

import com.milario.component.widget.pickview.model.IPickerViewData;

import java.util.List;

public class BankList {
    public List<BankName> list;

    public static class BankName implements IPickerViewData {
        public String name;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
