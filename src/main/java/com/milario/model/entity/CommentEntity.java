/*
 * Review record combining order, goods and reviewer data. Nearly all values are strings and
 * set_password is the one int, while images is a list of strings and video nests a
 * CommentVideoEntity.
 */
package com.milario.model.entity;

import java.util.List;

public class CommentEntity {

    public String orderid;
    public String ordersn;
    public String goodsid;
    public String level;
    public String content;
    public String createtime;
    public String nickname;
    public String avatar;
    public String level_content;
    public String thumb;
    public String price;
    public String title;
    public String reply_content;
    public String total;
    public String optionname;
    public String total_price;
    public String realprice;
    public List<String> images;
    public CommentVideoEntity video;
    public String status;
    public int set_password;
    public String groupstype;
    public String good_status;
    public String order_type;//订单类型 0 还款 1盲盒商品 2国内商品 3 国外商品 4优品商品
    public String headimgurl;

    /**
     * Video attachment holding a videourl and a pic string.
     */
    public static class CommentVideoEntity {
        public String videourl;
        public String pic;
    }
}
