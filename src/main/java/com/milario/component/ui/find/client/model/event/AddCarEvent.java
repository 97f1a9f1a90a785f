package com.milario.component.ui.find.client.model.event;

/**
 * Posted when a car has been added; car lists reload.
 */
public class AddCarEvent {
}
