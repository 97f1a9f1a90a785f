package com.milario.component.ui.find.client.model.event;

/**
 * The address chosen on the address screen; type tells the receivers which screen asked.
 */
public class SelectLocationEvent {
    public String address;
    public String city;
    public double latitude;
    public double longitude;
    public int type;
}
