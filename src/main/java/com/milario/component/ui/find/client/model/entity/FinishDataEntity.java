/*
 * Holds a title and a show flag, both set by the constructor.
 */
package com.milario.component.ui.find.client.model.entity;

public class FinishDataEntity {
    public String title;
    public boolean isShow;
    public FinishDataEntity(String title,boolean isShow){
        this.title=title;
        this.isShow=isShow;
    }
}
