/*
 * Holds a flat set of fields for a region detail, including phone, top_name, avatarUrl and
 * province. Every field is a string, so numeric values must be parsed before use.
 */
package com.milario.component.ui.mine.fix.manager.model.entity;

public class RegionalDetailEntity {
    public String phone;
    public String factories;
    public String daifahuo;
    public String daishouhuo;
    public String daizhifu;
    public String yiwancheng;
    public String count;
    public String top_name;
    public String avatarUrl;
    public String agents;
    public String province;


}
