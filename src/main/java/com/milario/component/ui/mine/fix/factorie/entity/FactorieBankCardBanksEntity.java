/*
 * Describes one bank option: id, display name, image, and an int sort order.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieBankCardBanksEntity {

        /**
         * id : 1
         * name : 中国银行
         * sort : 0
         */

        public int id;
        public String image;
        public String name;
        public int sort;

}
