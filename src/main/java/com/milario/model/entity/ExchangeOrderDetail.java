/*
 * Groups one exchange order record with its goods, shop and delivery address, plus the
 * ordercredit, ordermoney and mobile strings.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class ExchangeOrderDetail implements Serializable {

    public ExchangeOrder log;
    public GoodsEntity goods;
    public String ordercredit;
    public String ordermoney;
    public String mobile;
    public OrderDetailEntity.Merchant shop;
    public AddressEntity address;

}
