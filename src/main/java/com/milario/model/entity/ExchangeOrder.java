/*
 * Flat order record in which every value is a String except expresslist, including money, credit,
 * status and the time fields. Formatting and comparison of those values therefore happen in
 * callers.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class ExchangeOrder implements Serializable {

    public String goodsid;
    public String merchid;
    public String storeid;
    public String goodstype;
    public String type;
    public String paytype;
    public String paystatus;
    public String is_remind;
    public String createtimestr;
    public String optiontitleg;
    public String money;
    public String credit;
    public String acttype;
    public String dispatch;
    public String eno;
    public String logno;
    public String id;
    public String status_name;
    /**
     * Holds one DeliveryItemEntity rather than a List, unlike the field of the same name in
     * DeliveryEntity. Gson data mapped here must therefore be a single object, not an array.
     */
    public DeliveryItemEntity expresslist;
    public String expresslimit;
    public String express_time;
    public String isverify;
    public String iscomment;
    public String can_comment;
    public String can_delete;
    public String isreply;
    public String title;
    public String thumb;
    public String status;

    public String addressid;
    public String goods_num;
    public String sub_title;
    public String time_finish;
    public String time_send;

}
