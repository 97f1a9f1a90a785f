/*
 * Carries the body of the OP1001 payment order response as public string fields read through
 * getters. With no setters and no code of its own that writes them, values arrive only by direct
 * assignment or reflective deserialization such as Gson's.
 */
package com.welsadex.mobilepayment.bean;

import java.io.Serializable;

/**
 * 支付下单响应 Body 封装
 */
public class OP1001_BodyRsp implements Serializable {

    public String attach;// 商户附加信息
    public String jytOrderId;// 竣银通订单号
    public String orderNo;// 商户订单号
    public String tranState;// 交易状态
    public String codeUrl;// 支付宝支付链接
    public String outTransactionId;// 银联交易流水号

    public String getAttach() {
        return attach;
    }

    public String getJytOrderId() {
        return jytOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTranState() {
        return tranState;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getOutTransactionId() {
        return outTransactionId;
    }
}
