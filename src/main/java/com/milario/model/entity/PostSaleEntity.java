/*
 * One after-sale record for an order item: GoodsEntity plus strings for status, applied price,
 * time, ids, refund number, type titles and currency.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class PostSaleEntity implements Serializable {

    public GoodsEntity goods;

    public String status;


    public String applyprice;
    public String createtime;
    public String goodsid;
    public String optionid;
    public String ordergoodsrealprice;
    public String refundno;
    public String statustitle;


    public String rtypetitle;
    public String rtype;

    public String ordertype;
    /**
     * A plain string here, unlike the RefundProgress object in PostSaleDetail.
     */
    public String refund_progress;

    public String ordergoodsid;
    public String orderid;

    public String single_refundid;

    public String refund_currency;



}
