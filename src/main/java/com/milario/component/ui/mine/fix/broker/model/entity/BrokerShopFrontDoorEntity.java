/*
 * An image path with an isAdd flag; the no-argument constructor leaves imgPath null and isAdd
 * false.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

public class BrokerShopFrontDoorEntity {
    public String imgPath;
    public boolean isAdd;

    public BrokerShopFrontDoorEntity(String imgPath, boolean isAdd) {
        this.imgPath = imgPath;
        this.isAdd = isAdd;
    }

    public BrokerShopFrontDoorEntity() {
    }
}
