/*
 * Describes one payment option with name, value, type, url and remarks, plus an isSelect flag that
 * starts false.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieChoosePaymentMethodEntity {
    public String name;
    public String value;
    public String type;
    public String url;
    public String remarks;
    public boolean isSelect;
}
