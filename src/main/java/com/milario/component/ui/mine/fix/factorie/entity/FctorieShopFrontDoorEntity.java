/*
 * One image slot for a shop front door photo: an image path and an isAdd flag marking the slot.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FctorieShopFrontDoorEntity {
    public String imgPath;
    public boolean isAdd;

    public FctorieShopFrontDoorEntity(String imgPath, boolean isAdd) {
        this.imgPath = imgPath;
        this.isAdd = isAdd;
    }
    /**
     * Leaves imgPath null and isAdd false.
     */
    public FctorieShopFrontDoorEntity() {
    }

}
