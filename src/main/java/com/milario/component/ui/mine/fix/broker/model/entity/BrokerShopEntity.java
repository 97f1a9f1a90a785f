/*
 * Holds one page of rows: last_page, an int total and a list of DataBean. Each DataBean mixes
 * string figures, int flags and location strings. It also has three references of the one nested
 * WxUser type, wxuser, wx_user and agent, and each of them can be null on its own.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

import java.util.List;

public class BrokerShopEntity {

    public int last_page;
    public int total;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String type;
        public String name;
        public String nickname;
        public String area;
        public String total;
        /**
         * total, order_count, money_count and sale_amount are strings, so summing them across rows
         * needs parsing.
         */
        public String order_count;
        public String money_count;
        public String sale_amount;
        public String bossname;
        public int agent_id;
        /**
         * oredr_subscrbe, status, block and weifu are ints that read 0 when unset.
         */
        public int oredr_subscrbe;
        public int status;
        public int block;
        public int weifu;
        public String created_at;
        public String phone;
        public String province;
        public String city;
        public String county;
        public String address;
        public WxUser wxuser;
        public WxUser wx_user;
        public WxUser agent;
        public String sale_area;
        public String audit_time;
        public String audit_msg;
        public String start;
        public String end;
        public String cheng;
        /**
         * Each entry holds only an imgPath string.
         */
        public List<ShopheardphotoBean> shopheardphoto;
        public static class WxUser {
            public String id;
            public String nickname;
            public String avatarUrl;
            public String type;
            public String user_id;
        }

        public static class ShopheardphotoBean {

            public String imgPath;
        }
    }
}
