/*
 * Pairs a title with an isShow flag. The only constructor takes both, so there is no no-argument
 * form.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieFinishDataEntity {
    public String title;
    public boolean isShow;

    public FactorieFinishDataEntity(String title, boolean isShow) {
        this.title = title;
        this.isShow = isShow;
    }
}
