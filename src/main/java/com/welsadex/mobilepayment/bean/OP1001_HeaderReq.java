/*
 * Carries the header fields of an OP1001 payment order request as plain String values. Each field
 * can be reached directly as a public field or through a getter and setter pair that reads or
 * writes that same field. Nothing here validates or formats values, so fields marked required stay
 * null until a caller sets them. It is Serializable and is paired with a request body inside
 * OP1001_TradeReq.
 */
package com.welsadex.mobilepayment.bean;

import java.io.Serializable;

/**
 * 支付下单请求 Header 封装
 */
public class OP1001_HeaderReq implements Serializable {

    // 请求协议版本号
    // 可空
    public String version;

    // 交易流水号
    // 必填
    public String tranFlowid;

    // 交易类型
    // 必填
    public String tranType;

    // 交易代码
    // 必填
    public String tranCode;

    // 交易时间
    // 必填
    public String tranTime;

    // 商户号
    // 必填
    public String merchantId;

    // 响应码
    public String respCode;

    // 响应码描述
    public String respDesc;

    public String getMerchantId() {
        return merchantId;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public String getTranCode() {
        return tranCode;
    }

    public String getTranFlowid() {
        return tranFlowid;
    }

    public String getTranTime() {
        return tranTime;
    }

    public String getTranType() {
        return tranType;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters assign the argument unchanged, including null or empty strings, so any check on
     * required fields has to happen in the code that builds or sends the request.
     */
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    public void setTranCode(String tranCode) {
        this.tranCode = tranCode;
    }

    public void setTranFlowid(String tranFlowid) {
        this.tranFlowid = tranFlowid;
    }

    public void setTranTime(String tranTime) {
        this.tranTime = tranTime;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
