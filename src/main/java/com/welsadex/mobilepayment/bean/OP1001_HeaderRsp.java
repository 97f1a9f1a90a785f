/*
 * Holds the header of an OP1001 payment order response with the same eight String fields as the
 * request header. Each field is public and is also wrapped by a getter and setter over that same
 * field. It is Serializable and forms the head part of OP1001_TradeRsp. No field has a default, so
 * any value the response lacks stays null.
 */
package com.welsadex.mobilepayment.bean;

import java.io.Serializable;

/**
 * 支付下单响应 Header 封装
 */
public class OP1001_HeaderRsp implements Serializable {

    // 协议版本号
    public String version;

    // 交易流水号
    public String tranFlowid;

    // 交易类型
    public String tranType;

    // 交易代码
    public String tranCode;

    // 交易时间
    public String tranTime;

    // 商户号
    public String merchantId;

    // 响应码
    public String respCode;

    // 响应码描述
    public String respDesc;

    public String getMerchantId() {
        return merchantId;
    }

    /**
     * Returns the stored value as is, so an unset code comes back null rather than empty. Calling
     * equals on a constant, not on this value, avoids a NullPointerException.
     */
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
