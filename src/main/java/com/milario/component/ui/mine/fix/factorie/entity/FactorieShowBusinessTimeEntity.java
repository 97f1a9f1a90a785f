/*
 * Holds a business time range as start and end strings.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieShowBusinessTimeEntity {
    public String start;
    public String end;
}
