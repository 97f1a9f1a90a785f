/*
 * Pairs a request header with an OP1001_BodyReq body as one Serializable request object.
 */
package com.welsadex.mobilepayment.bean;

import java.io.Serializable;

/**
 * 支付下单请求封装
 */
public class OP1001_TradeReq implements Serializable {

    public OP1001_HeaderReq head;
    public OP1001_BodyReq body;

    /**
     * The only constructor takes both parts and stores the references given, so either part is
     * null if null is passed.
     */
    public OP1001_TradeReq(OP1001_HeaderReq head, OP1001_BodyReq body) {
        this.head = head;
        this.body = body;
    }

    public OP1001_BodyReq getBody() {
        return body;
    }

    public OP1001_HeaderReq getHead() {
        return head;
    }

    public void setBody(OP1001_BodyReq body) {
        this.body = body;
    }

    public void setHead(OP1001_HeaderReq head) {
        this.head = head;
    }
}
