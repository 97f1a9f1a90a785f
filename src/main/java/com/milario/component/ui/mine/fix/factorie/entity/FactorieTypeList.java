/*
 * Wraps a list of selectable items. Each item has an id, a good_id, a name and a selected flag.
 * The constructors set different subsets of these fields.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieTypeList {

    public List<FactorieTypeItem> list;

    public static class FactorieTypeItem {
        public int id;
        public int good_id;
        public String name;
        /**
         * Starts false unless a constructor passes a value.
         */
        public boolean selected = false;

        /**
         * Sets only name; id and good_id stay 0 and selected stays false.
         */
        public FactorieTypeItem(String name) {
            this.name = name;
        }

        /**
         * good_id stays 0.
         */
        public FactorieTypeItem(int id, String name, boolean selected) {
            this.id = id;
            this.name = name;
            this.selected = selected;
        }

        public FactorieTypeItem(int id, int good_id, String name, boolean selected) {
            this.id = id;
            this.good_id = good_id;
            this.name = name;
            this.selected = selected;
        }

        /**
         * Leaves name null and both ids 0.
         */
        public FactorieTypeItem() {
        }
    }

}
