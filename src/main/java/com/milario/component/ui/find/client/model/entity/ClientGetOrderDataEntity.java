package com.milario.component.ui.find.client.model.entity;

public class ClientGetOrderDataEntity {

    public int id;
    public String orderNum;
    public String mainOrderNum;
    public String price;
    public String type;
    public int status;//   订单状态
    public int payStatus;//   是否支付
    /**
     * A long, unlike time, which is text.
     */
    public long endTime;//   支付时间戳
    public String time;//    创建时间
    public String Year;//    创建时间，年
    public String Month;//    创建时间 月
    public String Day;//    创建时间 天
    public int userId;//    用户id
    /**
     * An int flag, not a boolean.
     */
    public int courierFees;//    是否免邮费
    /**
     * A String like price; parse before arithmetic.
     */
    public String total;//   总金额
    public String payType;//    支付方式

    public String cash;

}
