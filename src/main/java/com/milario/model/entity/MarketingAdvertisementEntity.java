/*
 * Six public string fields with no behavior: id, icon, name, link, pid and types.
 */
package com.milario.model.entity;

public class MarketingAdvertisementEntity {

    public String id;
    public String icon;
    public String navname;
    public String linkurl;
    public String pid;
    public String types;
}
