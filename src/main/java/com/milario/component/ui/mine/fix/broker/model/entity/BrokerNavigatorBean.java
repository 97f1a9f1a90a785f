/*
 * title, an isSelect flag and an int orderType; when unset the flag reads false and orderType
 * reads 0.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

public class BrokerNavigatorBean {
    public boolean isSelect;
    public String title;
    public int orderType;
}
