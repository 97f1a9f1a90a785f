package com.milario.common.widget.dropmenu1.pojo;

/**
 * One choice of a dropdown menu: its id, the text shown and the value it stands for.
 */
public class DropdownItemObject1 {
    public int id;
    public String text;
    public String value;

    public DropdownItemObject1(int id, String text, String value) {
        this.id = id;
        this.text = text;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
