/*
 * Pairs a display name with a selected flag that starts false on every new instance.
 */
package com.milario.component.ui.mine.fix.manager.model.entity;

public class ChildLeft {

    public String name;
    public boolean selected;


}
