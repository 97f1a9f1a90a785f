/*
 * Holds one int count, num, which is 0 when unset.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieCarNumEntity {
    public int num;
}
