/*
 * Factory record: identity and contact, address with double coordinates, opening start and end,
 * audit and status fields, description and photos, score data and projects. Each ScoreDataBean
 * entry holds one rating with an optional WxUser, and FactoryMoreScoreEntity reuses ScoreDataBean
 * for paged scores.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class FactoryFindEntity {

    public List<ScoreDataBean> score_data;
    public int id;
    public String agent_id;
    public int pid;
    public String name;
    public String bossname;
    public String phone;
    public String tel;
    public String IDnum;
    public String province;
    public String city;
    public String county;
    public String juli;
    public String area;
    public String address;
    public String password;
    public String shopname;
    public String shopmobile;
    public String shopcardphoto;
    /**
     * Doubles here, unlike the string coordinates in ClientSubscribeListEntity.DataBean.
     */
    public double longitude;
    public double latitude;
    public String type;
    public String start;
    public String end;
    public int status;
    public String projects;
    public String audit_time;
    public String audit_msg;
    public String created_at;
    public String updated_at;
    /**
     * score is a String while score_count is an int, so any math on the score needs parsing first.
     */
    public String score;
    public String img;
    public String introduce;
    public String shop_description;
    public String Day;
    public String Month;
    public String Year;
    public int business;
    public String business_time;
    public int weifu;
    public int invoice;

    /**
     * Both photo lists use ShopHeardPhoto, whose only field is imgPath.
     */
    public List<ShopHeardPhoto> shop_description_img;
    public List<ShopHeardPhoto> shopheardphoto;
    public int score_count;
    public List<ClientProjectEntity> project;
    public String total_order;
    public int contract;

    public static class ShopHeardPhoto {

        public String imgPath;
    }

    public static class ScoreDataBean {

        public String time;
        public String orderNum;
        /**
         * A float, so a rating can hold fractional values.
         */
        public float scores;
        public String msg;
        public String image;
        public String user_id;
        public String user_name;
        public String user_img;
        /**
         * Nested profile whose id and user_id are strings, while this entry's factory_id and id
         * are ints.
         */
        public WxUser wxuser;
        public int factory_id;
        public int id;
        public String created_at;
        public String updated_at;

    }

    public static class WxUser {

        public String id;
        public String type;
        public String nickName;
        public String avatarUrl;
        public String user_id;
    }

}
