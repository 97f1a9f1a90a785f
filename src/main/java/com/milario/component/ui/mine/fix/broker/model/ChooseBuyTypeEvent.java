/*
 * Carries a selected value, which is 0 unless given to the constructor.
 */
package com.milario.component.ui.mine.fix.broker.model;

public class ChooseBuyTypeEvent {

    public int selected = 0;

    public ChooseBuyTypeEvent(){}

    public ChooseBuyTypeEvent(int selected){
        this.selected = selected;
    }
}
