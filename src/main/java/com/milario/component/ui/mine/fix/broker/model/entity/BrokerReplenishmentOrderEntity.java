/*
 * Holds one page of order rows: last_page and a list of DataBean. Unlike BrokerFactoryOrderEntity,
 * each row keeps its order values directly and carries a list of OrderGoodsBean lines instead of
 * one nested goods object. All members are public fields with no methods. Unset ints and the long
 * time read 0, and unset strings and lists read null.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

import java.util.List;

public class BrokerReplenishmentOrderEntity {

    public int last_page;
    public List<DataBean> data;

    public static class DataBean {
        public String price;
        public int userId;
        public int status;
        public String total;
        public String Month;
        public String city;
        public String huobi;
        public String courier;
        /**
         * time is a long here, while the matching field in BrokerFactoryOrderEntity.OrderBean is a
         * String.
         */
        public long time;
        public int id;
        /**
         * driver_id is an int here but a String in BrokerFactoryOrderEntity.OrderBean.
         */
        public int driver_id;
        public String Day;
        public String orderNum;
        public String province;
        public String updated_at;
        public String paySerialNumber;
        public String fHuobi;
        public String warehouse_id;
        public String county;
        public int agent_id;
        public String courierNum;
        public String deliveryTime;
        public String endTime;
        public String phone;
        public String type;
        public String name;
        public int payStatus;
        public String cash;
        public String Refund_total;
        public String hbdikou;
        public String Year;
        public String courierFees;
        public int factory_id;
        public String address;

        /**
         * This list can be null or empty, and code that iterates it must handle both cases.
         */
        public List<OrderGoodsBean> order_goods;

        public static class OrderGoodsBean {
            public int goodId;
            public int id;
            public String name;
            public String price;
            public int num;
            public String total;
            public String preferential;
            public String courierFees;

            public List<ImgBeanX> img;
            public String orderNum;
            /**
             * attrs is one string; nothing here parses any structure inside it.
             */
            public String attrs;

            public static class ImgBeanX {
                public String name;
            }
        }
    }
}
