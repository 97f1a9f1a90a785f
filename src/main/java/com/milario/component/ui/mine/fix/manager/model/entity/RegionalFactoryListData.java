/*
 * Describes one factory row with name, contact, location, agent and order fields. weifu is the
 * only int field; the rest, order_count included, are strings and need parsing for arithmetic.
 */
package com.milario.component.ui.mine.fix.manager.model.entity;

public class RegionalFactoryListData {
    public String id;
    public String name;
    public String bossname;
    public String phone;
    public String province;
    public String city;
    public String agent_id;
    public String agent_name;
    public String order_count;
    public String cheng;
    public String avatarUrl;
    public int weifu;
    public String type;
    public String agent_type;


}
