package com.milario.component.ui.find.client.model.event;

/**
 * Posted when the user's default car changed or an order was placed for it; car lists reload.
 */
public class SelectCarEvent {
}
