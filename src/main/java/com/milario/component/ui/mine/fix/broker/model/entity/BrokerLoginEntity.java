/*
 * Pairs a msg string with a token string; both are null until assigned.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

public class BrokerLoginEntity {

    public String msg;
    public String token;
}
