/*
 * Holds one search history entry: an id and a name.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieSearchHistory {
    public int id;
    public String name;
}
