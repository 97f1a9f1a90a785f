/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

public class BrokerRegisterEntity {
}
