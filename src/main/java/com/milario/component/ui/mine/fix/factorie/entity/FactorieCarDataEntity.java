/*
 * Pairs a title with content text. The two-argument constructor fills both fields, and the empty
 * one leaves both null.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieCarDataEntity {
    public String title;
    public String content;

    public FactorieCarDataEntity() {
    }

    public FactorieCarDataEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
