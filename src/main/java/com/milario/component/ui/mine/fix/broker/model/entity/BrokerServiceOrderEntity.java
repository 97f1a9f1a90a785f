/*
 * Holds one page of rows: last_page, a path string and a list of DataBean. Each DataBean nests one
 * OrderBean and one OrderGoodBean, and the goods line nests a GoodBean with its own img list.
 * Reaching a good's images therefore means reading order_good.good.img, with a null check at each
 * step. There are two image types, ImgBeanX on the goods line and ImgBean on the good, and each
 * holds only a name. All members are public fields with no methods.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

import java.util.List;

public class BrokerServiceOrderEntity {

    public int last_page;
    public String path;
    public List<DataBean> data;

    public static class DataBean {

        public String invoice_num;
        public String subscribe_add_time;
        /**
         * use_time, accept_time, add_time and end_time are longs, so an unset value reads 0 rather
         * than null; subscribe_time and subscribe_add_time stay strings.
         */
        public long use_time;
        public long accept_time;
        public long add_time;
        public int status;
        public String orderNum;
        public int factory_id;
        public long end_time;
        public String subscribe_time;
        public int car_id;
        public OrderBean order;
        public String created_at;
        public String updated_at;
        public String user_id;
        public String Year;
        public int accept;
        public int id;
        public String cancel_msg;
        public String Month;
        public OrderGoodBean order_good;
        public String Day;

        public static class OrderBean {
            public int status;
            public String courierFees;
            public String orderNum;
            public String total;
            public int id;
            public String price;
            public int factory_id;
            /**
             * huobi, cash and hbdikou are strings like the other money fields, so combining them
             * needs parsing first.
             */
            public String huobi;
            public int payStatus;
            public String Day;
            public String Month;
            public String paySerialNumber;

            /**
             * time is a long, while endTime below it is a String.
             */
            public long time;
            public int userId;
            public String type;
            public int driver_id;
            public String warehouse_id;
            public int agent_id;
            public String cash;
            public String hbdikou;
            public String Year;
            public String endTime;
            public String Refund_total;
        }

        public static class OrderGoodBean {

            public String preferential;
            public String total;
            public String price;
            public String name;
            public String orderNum;
            public GoodBean good;
            public int num;
            public String courierFees;
            public int id;
            public int goodId;
            public List<ImgBeanX> img;

            public static class GoodBean {

                public int id;
                public int sort;
                /**
                 * type, sort, capacity and total are ints here, while status and classifyId are
                 * strings.
                 */
                public int type;
                public String brand;
                public int capacity;
                public String recom_reason;
                /**
                 * yprice, price and freight are strings, so compare them only after numeric
                 * conversion, because string order puts "10" before "9".
                 */
                public String yprice;
                public int total;
                public String compound;
                public String freight;
                public String price;
                public String classifyId;
                public String content;
                public String status;
                public String specification_id;
                public String keyword;
                public String updated_at;
                public String Introduction;
                public String created_at;
                public String name;
                public List<ImgBean> img;

                public static class ImgBean {

                    public String name;
                }
            }

            public static class ImgBeanX {

                public String name;
            }
        }
    }
}
