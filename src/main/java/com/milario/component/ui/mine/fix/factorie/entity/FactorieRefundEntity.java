/*
 * Holds refund data: the order number, the cash, huobi and coupon amounts, and the goods as
 * FactorieOrderGoodsBean entries.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieRefundEntity {
    
    public String orderNum;
    public String cash;
    public String huobi;
    public String couponprice;
    public List<FactorieOrderGoodsBean> order_goods;
}
