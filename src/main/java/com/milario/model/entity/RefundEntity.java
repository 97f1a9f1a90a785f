/*
 * Goods with refund content text, single refund price and currency.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class RefundEntity implements Serializable {

    public GoodsEntity goods;

    public String content;
    public String single_refundprice;
    public String single_currency;
}
