/*
 * Holds one team with its ids, required and current member counts, start and end times, and its
 * members in user_list as GroupUser entries.
 */
package com.milario.model.entity;

import java.util.List;

public class GroupPersonEntity {

    /**
     * success is the only int here; every other scalar field is a String.
     */
    public int success;
    public String groupid;//商品id
    public String groupnum;//要求拼团人数
    public String id;
    public String reward_money;//最多可获得金额
    public String orderid;
    public String heads;
    public String num;//拼团人数
    public String openid;//	开团唯一标示	string
    public String starttime;//	开团时间	number
    public String endtime;//	结束开团时间	number
    public String orderno;
    public String teamid;//	开团唯一标识 orderid  orderno
    public String groups_team;



    public List<GroupUser> user_list;

    public static class GroupUser{

        public String initiator;
        public String openid;
        public String avatar;
        public String nickname;
        /**
         * isInGroup starts true for each new GroupUser and stays true unless code sets it false.
         */
        public boolean isInGroup = true;
    }
}
