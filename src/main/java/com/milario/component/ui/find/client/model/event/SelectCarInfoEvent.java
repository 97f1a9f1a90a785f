package com.milario.component.ui.find.client.model.event;

/**
 * The car picked through brand, line, displacement, year and model; the picker screens close on it.
 */
public class SelectCarInfoEvent {
    public String brandname;
    public String qiniu;
    public String initial;
    public String models;
    public String displacement;
    public String year;
}
