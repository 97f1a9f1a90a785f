/*
 * Holds one inventory tab: a title, an English title and an int image id.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

/**
 * 库存TabEntity
 */
public class FactorieTabInventoryEntity {

    public String title;
    public String enTitle;
    public int imgId;

    /**
     * Leaves title and enTitle null and imgId 0.
     */
    public FactorieTabInventoryEntity() {
    }

    /**
     * Sets all three fields at once.
     */
    public FactorieTabInventoryEntity(String title, String enTitle, int imgId) {
        this.title = title;
        this.enTitle = enTitle;
        this.imgId = imgId;
    }
}
