/*
 * Serializable id, name and whereStr strings; because every field is a String, Java serialization
 * of it succeeds.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

import java.io.Serializable;

public class BrokerGoodsType implements Serializable {

    public String id;
    public String name;
    public String whereStr;
}
