/*
 * Flat record of one order: ids, price strings, status text, and capability flags such as
 * canrefund, candelete, cancancel, canpay and cancomment. It also holds virtual and verification
 * info, dispatch and coupon amounts, and its GoodsList items. Most values are strings even when
 * numeric or boolean-like, so readers must parse them.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class OrderEntity implements Serializable {

    public String id;
    public String price;
    public String status;
    public String paytype;

    public String createtime;
    public String ordersn;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    public int sendtype;
    public String statuscss;
    public String statusstr;

    public String ordertype;
    public String isverify;
    public String isvirtualsend;

    public boolean canrefund;
    public boolean candelete;
    public String userdeleted;
    public String order_type;
    /**
     * cancancel is a boolean and can_cancel is a string; they are separate fields and nothing here
     * keeps them in step.
     */
    public boolean cancancel;
    public String can_cancel;

    public String addressid;
    public String virtual;

    public String virtual_str;

    public String virtualsend_info;

    public boolean isonlyverifygoods;

    public String isvirtual;

    public boolean hasexpress;

    public String name;

    public String title;

    public String idcard;

    public String is_remind;

    public String nextstatus;

    public String invoice_status;

    public boolean canpay;


    public String dispatchprice;

    public String currencyprice;

    public String reply;

    public String goodsprice;

    public String couponprice;

    public List<GoodsList> goods;

    public boolean is_single_refund;

    public String iscomment;

    public String dispatchtype;

    public int count;

    public String refundid;

    public String refundstate;

    public String merchname;

    public String iscycelbuy;

    /**
     * Boxed Long, so it stays null when unset instead of reading 0, and unboxing it without a
     * check throws.
     */
    public Long orderendtime;

    public boolean candelete2;
    public boolean canverify;

    public String deductenough;
    public String isparent;
    public String currency;
    public boolean cancomment;
    public boolean cancomment2;
    public boolean cancomplete;
    public String text;

    public String verifyinfo;

    public boolean cancancelrefund;
    public String express_time;
    public String expresslimit;

    public boolean canrestore;
    public String verifytype;
    public String verified;
    public String verifycode;
    public String auth_discount;

}
