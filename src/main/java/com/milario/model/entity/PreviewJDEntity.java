/*
 * Order preview for one JDGoodsEntity, with address, price strings, coupon count, freight and a
 * canbuy flag.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class PreviewJDEntity implements Serializable {

    public JDGoodsEntity goods;
    public String goodsprice;
    /**
     * Initialized to an empty string, so it is non-null until reassigned.
     */
    public String huobi = "";
    public AddressEntity address;
    public String couponcount;
    public String realprice;
    public String merchid;

    public String deductmoneynum;

    public String total;

    public String freight;


    public boolean canbuy;

    public String order_type;
}
