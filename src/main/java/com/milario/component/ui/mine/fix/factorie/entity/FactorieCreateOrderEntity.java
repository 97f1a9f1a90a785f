/*
 * Holds an order number and its money amount as text.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieCreateOrderEntity {
    public String orderNum;
    public String money;
}
