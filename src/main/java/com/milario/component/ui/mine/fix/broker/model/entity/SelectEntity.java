/*
 * A serializable option holding an id, nickname, sale_area and selected flag. The field
 * initializer sets selected to false before any constructor body runs, and only the two
 * constructors that take a boolean override it. No constructor sets id, so it stays 0.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

import java.io.Serializable;

public class SelectEntity implements Serializable {

    public int id;
    public String nickname;
    public String sale_area;
    public boolean selected = false;

    public SelectEntity() {
    }

    public SelectEntity(String nickname) {
        this.nickname = nickname;
    }

    public SelectEntity(String nickname, String sale_area, boolean selected) {
        this.nickname = nickname;
        this.sale_area = sale_area;
        this.selected = selected;
    }

    public SelectEntity(String nickname, boolean selected) {
        this.nickname = nickname;
        this.selected = selected;
    }
}
