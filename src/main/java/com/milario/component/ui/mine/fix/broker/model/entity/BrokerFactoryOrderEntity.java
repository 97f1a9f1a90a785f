/*
 * Holds one page of order rows: last_page as an int and data as a list of DataBean. Each DataBean
 * holds a single OrderGoodBean reference and a single OrderBean reference, not lists. Its order
 * number, factory id and date parts are repeated on those nested objects, and nothing here keeps
 * the copies equal. All members are public mutable fields with no methods, so unset ints read 0
 * and unset objects, strings and lists read null.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

import java.util.List;

public class BrokerFactoryOrderEntity {

    public int last_page;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * use_time, add_time, accept_time and the subscribe times are strings here but longs in
         * BrokerServiceOrderEntity, so moving values between the two needs a conversion.
         */
        public String use_time;
        public int factory_id;
        public String add_time;
        public String created_at;
        public String updated_at;
        /**
         * Year, Month and Day are separate strings, mirrored in OrderBean; building a date from
         * them is left to the caller.
         */
        public String Year;
        public String Month;
        public String Day;
        /**
         * accept and status are ints that read 0 when unset, which a caller cannot tell apart from
         * a real 0.
         */
        public int accept;
        public String accept_time;
        public String subscribe_add_time;
        /**
         * Both nested objects can be null, so check each one before reading its fields.
         */
        public OrderGoodBean order_good;
        public OrderBean order;
        public int id;
        public String orderNum;
        public int status;
        public String subscribe_time;
        public int car_id;
        public String cancel_msg;
        public String user_id;

        public static class OrderGoodBean {

            public int id;
            public String orderNum;
            public int goodId;
            public String name;
            /**
             * price, total, preferential and courierFees are strings, so arithmetic needs parsing
             * first; price "2.50" with num 4 gives 10.00 only after conversion.
             */
            public String price;
            public int num;
            public String total;
            public String preferential;
            public String courierFees;
            public String created_at;
            public String updated_at;
            /**
             * Each img entry is an object whose only field is name, not a bare string.
             */
            public List<ImgBean> img;

            public static class ImgBean {

                public String name;
            }
        }

        public static class OrderBean {

            public int id;
            public String orderNum;
            public int userId;
            public String phone;
            public String total;
            public String paySerialNumber;
            public String type;
            public String created_at;
            public String price;
            public String courier;
            public String courierNum;
            public int status;
            public String time;
            public String courierFees;
            public int factory_id;
            public int agent_id;
            /**
             * driver_id and warehouse_id are strings here, while factory_id and agent_id are ints.
             */
            public String driver_id;
            public int payStatus;
            public String endTime;
            public String updated_at;
            public String Refund_time;
            public String Year;
            public String Month;
            public String Day;
            public String Refund_total;
            public String name;
            public String province;
            public String city;
            public String county;
            public String address;
            public String warehouse_id;
            public String deliveryTime;
            public String payType;
            public String leaves;
            public String payTime;
            public String deleted_at;
        }
    }
}
