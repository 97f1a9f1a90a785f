/*
 * Holds one display step: a title, its time and an isShow flag.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieStepsViewFinishEntity {
    public String title;
    public String time;
    public boolean isShow;
}
