/*
 * Seven string fields for one entry with a navname, a linkurl and an icon.
 */
package com.milario.model.entity;

public class VajraPositionEntity {

    public String id;
    public String pid;
    public String merchid;
    public String navname;
    public String linkurl;
    public String icon;
    public String types;

}
