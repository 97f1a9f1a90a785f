/*
 * Pairs an int color with a legend string; the no-argument constructor leaves color 0 and legend
 * null.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

public class LegendEntity {
    public int color;
    public String legend;

    public LegendEntity(int color, String legend) {
        this.color = color;
        this.legend = legend;
    }

    public LegendEntity() {
    }
}
