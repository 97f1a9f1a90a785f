/*
 * Holds an agent's id, value, nickname and type, with a selected flag that starts false.
 */
package com.milario.component.ui.mine.fix.manager.model.entity;

public class RegionalAgent {
    public String id;
    public String value;
    public String nickname;
    public String type;
    public boolean selected = false;

}
