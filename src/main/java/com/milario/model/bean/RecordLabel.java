package com.milario.model.bean;

/**
 * One label of a LabelLayoutView: its text, its place in the list and whether it is chosen.
 */
public class RecordLabel {
    public String name;
    private int position;
    private boolean click;

    public String getTextValue() {
        return name;
    }

    public void setTextValue(String textValue) {
        name = textValue;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
