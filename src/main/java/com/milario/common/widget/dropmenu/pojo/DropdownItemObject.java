package com.milario.common.widget.dropmenu.pojo;

/**
 * One choice of a dropdown menu: its id, the text shown and the value it stands for.
 */
public class DropdownItemObject {
    public int id;
    public String text;
    public String value;

    public DropdownItemObject(int id, String text, String value) {
        this.id = id;
        this.text = text;
        this.value = value;
    }
}
