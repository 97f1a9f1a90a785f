/*
 * A paged list of orders: last_page and data rows with amounts, delivery, address, refund and
 * review fields. Goods reuse FactorieOrderGoodsBean. The refund record type is nested in the outer
 * class and shared by every row.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieReplenishmentOrdersEntity {

    public int last_page;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int userId;
        public int factory_id;
        public int agent_id;
        public int driver_id;
        public String warehouse_id;
        public String orderNum;
        /**
         * A String here, unlike the long time in several other order entities.
         */
        public String time;
        public String price;
        public String total;
        public String huobi;
        public String hbdikou;
        public String fHuobi;
        public String cash;
        public String paySerialNumber;
        public int payStatus;
        public String name;
        public String phone;
        public String province;
        public String city;
        public String county;
        public String address;
        public int status;
        /**
         * discount_price exists only in this order entity.
         */
        public String discount_price;
        public String Refund_total;
        public String Year;
        public String Month;
        public String Day;
        public String endTime;               //签收时间
        public String courierFees;           //运费
        public String updated_at;
        public String type;
        public String expediting;            //加急费
        public String is_comment;            //评论状态
        /**
         * Null when the order has no refund record.
         */
        public OrderRefund order_refund;
        public List<FactorieOrderGoodsBean> order_goods;
    }

    /**
     * Sits in the outer class, not in DataBean. It has no reason or audit_msg, so it is a separate
     * type from FactorieInventoryOrderShowEntity.OrderRefund.
     */
    public static class OrderRefund {
        public String orderid;
        public String status;
        public String id;
    }
}
