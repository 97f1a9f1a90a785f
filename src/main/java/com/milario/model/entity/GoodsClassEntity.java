/*
 * One goods class with classid, title and sec_title strings, the same fields HomeCateEntity has.
 */
package com.milario.model.entity;

public class GoodsClassEntity {

    public String classid;
    public String title;
    public String sec_title;
}
