/*
 * Payment order reply: money as a string, and a PayOrderNo holding the order and signing
 * parameters, every one a String, including total_fee and timestamp.
 */
package com.milario.component.ui.find.client.model.entity;

public class PayOrderNoEntity {

    public PayOrderNo pay;
    public String money;

    public static class PayOrderNo {

        public String appid;
        public String body;
        public String data;
        public String mch_id;
        public String noncestr;
        public String notify_url;
        public String out_trade_no;
        public String packages;
        public String partnerid;
        public String prepayid;
        public String server_ip;
        public String private_key;
        public String public_key;
        public String sign;
        public String timestamp;
        public String total_fee;

    }
}
