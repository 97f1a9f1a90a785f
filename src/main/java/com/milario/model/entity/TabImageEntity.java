/*
 * Describes one tab with two sets of appearance data. One set is server-side strings such as pic,
 * pic_select, color and color_select; the other is local defaults that only the five-argument
 * constructor sets. The no-argument constructor leaves every field at its Java default. toString
 * prints all fields of both sets, plus cartNum.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class TabImageEntity implements Serializable {

    public String id;
    public String pic_select;
    public String pic;
    public String title;
    public String color;
    public String addtime;
    public String types;
    public String color_select;
    public String uniacid;


    /**
     * Local fallbacks: defaultImg, defaultSelectImg and defaultName are ints, and the two colors
     * are strings.
     */
    public int defaultImg;
    public int defaultSelectImg;
    public String defaultColor;
    public String defaultSelectColor;
    public int defaultName;

    /**
     * No constructor sets this count, so it stays 0 until assigned directly.
     */
    public int cartNum;


    /**
     * Leaves strings null and ints zero.
     */
    public TabImageEntity() {

    }

    public TabImageEntity(int defaultImg, int defaultSelectImg, String defaultColor, String defaultSelectColor, int defaultName) {
        this.defaultImg = defaultImg;
        this.defaultSelectImg = defaultSelectImg;
        this.defaultColor = defaultColor;
        this.defaultSelectColor = defaultSelectColor;
        this.defaultName = defaultName;
    }

    @Override
    public String toString() {
        return "TabImageEntity{" +
                "id='" + id + '\'' +
                ", pic_select='" + pic_select + '\'' +
                ", pic='" + pic + '\'' +
                ", title='" + title + '\'' +
                ", color='" + color + '\'' +
                ", addtime='" + addtime + '\'' +
                ", types='" + types + '\'' +
                ", color_select='" + color_select + '\'' +
                ", uniacid='" + uniacid + '\'' +
                ", defaultImg=" + defaultImg +
                ", defaultSelectImg=" + defaultSelectImg +
                ", defaultColor='" + defaultColor + '\'' +
                ", defaultSelectColor='" + defaultSelectColor + '\'' +
                ", defaultName=" + defaultName +
                ", cartNum=" + cartNum +
                '}';
    }
}
