/*
 * Delivery record for an order: the courier, a courier number, the delivery time and the order
 * number, all as Strings.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class OrderLogisticsEntity {
    /**
     * {"type":1,"id":13,"courier":"啊","orderNum":"20181226145720600","deliveryTime":"2018/12/26 14:59:29"}
     */
    public String courier;
    public String courierNum;
    public String deliveryTime;
    public String orderNum;
}
