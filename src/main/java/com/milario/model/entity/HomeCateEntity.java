/*
 * One home category with classid, title and sec_title strings, matching GoodsClassEntity.
 */
package com.milario.model.entity;

public class HomeCateEntity {

    public String classid;
    public String title;
    public String sec_title;

}
