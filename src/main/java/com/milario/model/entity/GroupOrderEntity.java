/*
 * Holds one group order row: title, thumb and tips, team, goods and order ids, time strings, and
 * the ordered option, quantity and price.
 */
package com.milario.model.entity;

public class GroupOrderEntity {

    public String title;
    public String thumb;
    public String tips;
    public String teamid;
    public String canceltimestr;
    public String endtimestr;

    public String gid;
    public String id;
    public String goodid;
    public String groupnum;
    public String starttime;
    public String endtime;
    public String success_time;
    /**
     * heads and success are ints here, while GroupPersonEntity keeps heads as a String.
     */
    public int heads;
    public int success;
    public String orderid;



    public String good_status;
    public String optionid;
    public String optionname;
    public String total;
    public String price;
    public String groups_team;
}
