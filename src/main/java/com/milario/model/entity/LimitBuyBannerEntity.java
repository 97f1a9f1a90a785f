/*
 * Plain data holder for one banner entry: id, image, name, link, pid and types strings.
 */
package com.milario.model.entity;

public class LimitBuyBannerEntity {

    public String id;
    public String thumb;
    public String advname;
    public String link;
    public String pid;
    public String types;
}
