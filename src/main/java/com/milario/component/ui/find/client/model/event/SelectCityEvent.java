package com.milario.component.ui.find.client.model.event;

/**
 * The city chosen on the city list.
 */
public class SelectCityEvent {
    public String address;
}
