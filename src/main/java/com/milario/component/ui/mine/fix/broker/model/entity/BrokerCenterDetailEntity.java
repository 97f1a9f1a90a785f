/*
 * Holds one summary record as plain public fields with no methods: a nested user, a partner
 * string, four values kept as strings and three kept as ints.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

public class BrokerCenterDetailEntity {

    public UserBean user;
    public String partner;
    /**
     * yiwancheng, daifahuo, daishouhuo and daizhifu are strings while yuyue, count and jinhuo are
     * ints, so when unset the first group reads null and the second reads 0.
     */
    public String yiwancheng;
    public String daifahuo;
    public String daishouhuo;
    public String daizhifu;
    public int yuyue;
    public int count;
    public int jinhuo;

    public static class WxUserBean {
        public String avatarUrl;
    }

    public static class UserBean {
        public int id;
        public String phone;
        public String name;
        public String nickname;
        public int top_id;
        public String password;
        public String wxuser_id;
        public String remember_token;
        public String created_at;
        public String updated_at;
        public String type;
        public String role_id;
        public int status;
        public String sale_area;
        public String province;
        public String city;
        public String county;
        /**
         * Reaching the avatar means reading user.wxuser.avatarUrl, and either object on that path
         * can be null.
         */
        public WxUserBean wxuser;
    }
}
