/*
 * Describes one return-shipping company as a bean whose only changeable value is choose, the flag
 * marking the company picked in a list.
 */
package com.milario.model.entity;

import java.io.Serializable;

/**
 * A return-shipping company: its id, name and courier code.
 */
public class DeliveryCompany implements Serializable {
    private String id;
    private String name;
    private String express;
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExpress() {
        return express;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
