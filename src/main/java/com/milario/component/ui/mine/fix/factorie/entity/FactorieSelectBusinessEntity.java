/*
 * Holds a single business int, explicitly initialised to 0.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieSelectBusinessEntity {
    public int business = 0;
}
