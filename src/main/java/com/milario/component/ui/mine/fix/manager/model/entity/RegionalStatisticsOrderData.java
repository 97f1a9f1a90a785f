/*
 * Holds the int counters status0, status1, status2, status5 and status6 and an int count, while
 * total is a string.
 */
package com.milario.component.ui.mine.fix.manager.model.entity;

/**
 * describe:订单查询数据
 */
public class RegionalStatisticsOrderData {
    public int status0;
    public int status1;
    public int status2;
    public int status5;
    public int status6;

    public String total;
    public int count;

}
