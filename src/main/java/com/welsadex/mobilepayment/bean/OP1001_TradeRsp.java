/*
 * Pairs an OP1001_HeaderRsp head with an OP1001_BodyRsp body as one Serializable response object.
 */
package com.welsadex.mobilepayment.bean;

import java.io.Serializable;

/**
 * 支付下单响应封装
 */
public class OP1001_TradeRsp implements Serializable {

    public OP1001_HeaderRsp head;
    public OP1001_BodyRsp body;

    /**
     * The no-argument constructor leaves head and body null until the setters or direct field
     * writes fill them in.
     */
    public OP1001_TradeRsp() {
    }

    public OP1001_TradeRsp(OP1001_HeaderRsp head, OP1001_BodyRsp body) {
        this.head = head;
        this.body = body;
    }

    public OP1001_BodyRsp getBody() {
        return body;
    }

    public OP1001_HeaderRsp getHead() {
        return head;
    }

    public void setBody(OP1001_BodyRsp body) {
        this.body = body;
    }

    public void setHead(OP1001_HeaderRsp head) {
        this.head = head;
    }
}
