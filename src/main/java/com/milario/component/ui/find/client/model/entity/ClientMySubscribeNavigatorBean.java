/*
 * One navigator tab: an order type code, a title and a selection flag.
 */
package com.milario.component.ui.find.client.model.entity;

public class ClientMySubscribeNavigatorBean {

    public int orderType;
    public String title;
    public boolean isSelect;

}
