/*
 * Holds the counters status0 to status5, plus refund, total, order and block values. total_price
 * is the only float; every other field, block included, is an int.
 */
package com.milario.component.ui.mine.fix.manager.model.entity;

/**
 * describe:财务中心 订单数据
 */
public class RegionalStatisticsData {
    public int status0;
    public int status1;
    public int status2;
    public int status3;
    public int status4;
    public int status5;
    //        退款数量
    public int refund;
    //       总成交 总额
    public float total_price;
    public int total;
    //        总成交数量
    public int total_order;
    //        冻结金额
    public int block;
}
