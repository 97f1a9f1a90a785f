/*
 * Holds one navigator tab: a title, whether it is selected, and an int type.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieWithdrawalExchangeNavigatorBean {
    public String title;
    public boolean isSelect;
    public int type;
}
