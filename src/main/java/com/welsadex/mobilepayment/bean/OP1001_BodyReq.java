/*
 * Holds the body of an OP1001 payment order request as public string fields, each with a plain
 * getter and setter. Every value, amounts and times included, is text, so callers must format it
 * before setting it. With a reflective serializer such as the Gson in JytGsonUtils, the field
 * names become the JSON keys, so renaming a field changes the message.
 */
package com.welsadex.mobilepayment.bean;

import java.io.Serializable;

/**
 * 支付下单请求 Body 封装
 */
public class OP1001_BodyReq implements Serializable {

    /**
     * The fields are public as well as having accessors, so callers and serializers may bypass the
     * setters; no setter validates, trims or rejects null.
     */
    public String payChannel;// 支付渠道
    public String payMode;// 支付方式
    /**
     * Nothing here parses the amount, so its unit and format rest with whoever sets it.
     */
    public String totalAmt;// 总金额
    public String deviceInfo;// 设备号
    public String subject;// 订单标题
    public String body;// 商品描述
    public String orderId;// 商户订单号
    public String notifyUrl;// 通知地址
    public String spbillCreatIp;// 终端IP
    public String exprieTime;// 过期时间
    public String goodsTag;// 商品标记
    public String attach;// 商户附加信息
    public String limitCreditPay;// 是否可用信用卡支付
    /**
     * splitFlag and splitAmt are independent here; this class does not tie one to the other or
     * check them against totalAmt.
     */
    public String splitFlag;// 分账标识
    public String splitAmt;// 分账信息

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getSpbillCreatIp() {
        return spbillCreatIp;
    }

    public void setSpbillCreatIp(String spbillCreatIp) {
        this.spbillCreatIp = spbillCreatIp;
    }

    public String getExprieTime() {
        return exprieTime;
    }

    public void setExprieTime(String exprieTime) {
        this.exprieTime = exprieTime;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getLimitCreditPay() {
        return limitCreditPay;
    }

    public void setLimitCreditPay(String limitCreditPay) {
        this.limitCreditPay = limitCreditPay;
    }

    public String getSplitFlag() {
        return splitFlag;
    }

    public void setSplitFlag(String splitFlag) {
        this.splitFlag = splitFlag;
    }

    public String getSplitAmt() {
        return splitAmt;
    }

    public void setSplitAmt(String splitAmt) {
        this.splitAmt = splitAmt;
    }
}
