/*
 * One top banner entry with pid, advname, types, link, thumb, color_value and id strings.
 */
package com.milario.model.entity;

public class HomeTopBannerEntity {

    public String pid;
    public String advname;
    public String types;
    public String link;
    public String thumb;
    public String color_value;
    public String id;

}
