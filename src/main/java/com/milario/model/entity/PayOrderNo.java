/*
 * Payment start result: need_pay and ispay flags, the OrderEntity, and payment parameters in
 * PayInfo. PayInfo appears twice, once nested in pay and once at top level. These are two
 * independent fields that nothing here links.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class PayOrderNo implements Serializable {
    public boolean need_pay;
    public OrderEntity order;
    public String orderid;
    public boolean ispay;

    public String currency;
    public String credit;

    public Pay pay;

    public static class Pay implements Serializable {
        public boolean success;

        public PayInfo payinfo;
    }

    public static class PayInfo implements Serializable {

        public String appid;
        public String sn;
        public String scalar;
        public String prepayid;
        public String timestamp;
        public String partnerid;
        public String packageValue;
        public String noncestr;
        public String sign;
        public String errno;
        public String message;
    }

    public PayInfo payinfo;
}
