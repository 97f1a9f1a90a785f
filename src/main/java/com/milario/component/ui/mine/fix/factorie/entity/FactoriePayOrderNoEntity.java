/*
 * Holds payment parameters for an order as public strings: ids, a nonce, a timestamp, a signature,
 * an amount, a trade number, a callback url, keys and a data string.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactoriePayOrderNoEntity {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packages;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String mch_id;
    public String body;
    public String private_key;
    /**
     * total_fee is a String, like every field here, and must be parsed before use as a number.
     */
    public String total_fee;
    public String out_trade_no;
    public String notify_url;
    public String public_key;
    public String data;
}
