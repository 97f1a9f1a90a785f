/*
 * Data for a user profile summary: authorization and renewal strings, counts in StaticsInfo,
 * recent orders as GoodInfo, sign-in state in SignInfo, and level, balances, nickname, avatar and
 * advertisement strings. StaticsInfo backs both statics and group_statics, so a field added to it
 * appears in both. Counts are strings, so readers must parse them.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class MineEntity implements Serializable {

    public String auth_status;
    public String authdiscount;
    public String xufei;

    public String member_auth;

    public StaticsInfo statics;

    public List<HomeTopBannerEntity> new_banner;

    public static class StaticsInfo implements Serializable {
        public String order_0;
        public String order_1;  //待付款
        public String order_2;  //待发货
        public String order_3;  //待收货
        public String order_4;  //待评价
        public String success0;
        public String success1;
        public String success_1;
        public String success_2;

        public String favorite;
        public String coupon;
        public String cart;
    }

    /**
     * Same StaticsInfo shape as statics, but a separate field holding its own instance.
     */
    public StaticsInfo group_statics;

    public List<GoodInfo> goods_detail;

    public static class GoodInfo implements Serializable {

        public String time;
        public String title;
        public String ordersn;
        public String step;
        public String orderid;
        public String thumb;
        public String addressid;

        //物流编号
        public String expresssn;
    }



    public String levelname;

    public String currency;
    public String credit1;
    public String credit2;
    public String identify;
    public String nickname;
    public String avatar;

    /**
     * Primitive boolean, so it reads false when never set.
     */
    public boolean hassign;

    public SignInfo sign_info;

    public String centerthumb;

    public static class SignInfo implements Serializable{
        public String orderday;
    }

    public String middle_adv;
    public String below_adv;

}
