/*
 * Pairs an image name with an isShow flag that starts false.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieImgListEntity {

    public String name;
    public boolean isShow;
}
