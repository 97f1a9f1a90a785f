/*
 * Image slot with a path and an isShow flag; the one-argument constructor sets only isShow and
 * leaves imgPath null.
 */
package com.milario.component.ui.find.client.model.entity;

public class SelectImgEntity {

    public boolean isShow;
    public String imgPath;

    public SelectImgEntity() {
    }

    public SelectImgEntity(boolean isShow) {
        this.isShow = isShow;
    }

}
