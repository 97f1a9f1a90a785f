/*
 * Holds the four String results of an app payment response: the merchant's attach data, the
 * platform order number, the merchant order number and the transaction state. The constructor sets
 * all four together, and afterwards they can be read or changed through the public fields or the
 * accessors.
 */
package com.welsadex.mobilepayment.bean;

import java.io.Serializable;

/**
 * APP支付响应参数封装
 */
public class WelsaDexBodyRsp implements Serializable {

    public String attach;// 商户附加信息
    public String jytOrderId;// 竣银通订单号
    public String orderNo;// 商户订单号
    public String tranState;// 交易状态

    public WelsaDexBodyRsp(String attach, String jytOrderId, String orderNo, String tranState) {
        this.attach = attach;
        this.jytOrderId = jytOrderId;
        this.orderNo = orderNo;
        this.tranState = tranState;
    }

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

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setJytOrderId(String jytOrderId) {
        this.jytOrderId = jytOrderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTranState(String tranState) {
        this.tranState = tranState;
    }

    @Override
    public String toString() {
        // Builds a readable dump of all four fields with each value in single quotes. A null field
        // prints as the text null, for example attach='null'.
        return "WelsaDexBodyRsp{" +
                "attach='" + attach + '\'' +
                ", jytOrderId='" + jytOrderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", tranState='" + tranState + '\'' +
                '}';
    }
}
