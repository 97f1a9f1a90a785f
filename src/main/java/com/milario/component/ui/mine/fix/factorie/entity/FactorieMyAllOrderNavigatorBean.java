/*
 * Holds one order tab: its title, order type and whether it is selected.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieMyAllOrderNavigatorBean {
    public String title;
    public int orderType;
    public boolean isSelect;
}
