/*
 * Holds one order: its totals, payment and refund state, delivery address, courier details, the
 * parts of its date split apart, and its goods as OrderGoodsBean entries. Most money and time
 * values are strings, as in the sample. id, user_id, status and payStatus are ints, and endTime is
 * a long. Each goods entry carries its own quantity, unit price, line total, courier fees and
 * image names.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieGetOrderDataEntity {

        /**
         * id : 138
         * user_id : 139
         * orderNum : 191107586609400871988
         * total : 12501.30
         * created_at : 2019-11-07 12:37:35
         * deleted_at : 0
         * updated_at : 2019-11-07 12:37:35
         * status : 0
         * payType : 0
         * payStatus : 0
         * paySerialNumber : 0
         * payTime : 0
         * Refund_total : 0
         * Refund_time : 0
         * warehouse_id : 2
         * courierFees : 50
         * price : 12501.30
         * leaves :
         * time : 0
         * Year : 2019
         * Month : 11
         * Day : 07
         * type : Online
         * courierNum : JT41212121
         * courier : 快递
         * agent_id : 0
         * cash : 0
         * deliveryTime : 0
         * driver_id : 0
         * endTime : 0
         */

        public int id;
        public int user_id;
        public String orderNum;
        /**
         * total, price and courierFees are decimal strings such as 12501.30, so they must be
         * parsed before any arithmetic.
         */
        public String total;
        public String created_at;
        public String deleted_at;
        public String updated_at;
        /**
         * status and payStatus are ints, but payType is a string even though the sample shows 0.
         */
        public int status;
        public int payStatus;
        public String paySerialNumber;
        public String payTime;
        /**
         * Field names such as Refund_total and Year keep the capital letters of the response keys
         * shown in the sample.
         */
        public String Refund_total;
        public String Refund_time;
        public String name;
        public String phone;
        public String province;
        public String city;
        public String county;
        public String address;
        public String warehouse_id;
        public String courierFees;
        public String price;
        public String leaves;
        /**
         * time, payTime and deliveryTime are text, and the sample shows 0 for each.
         */
        public String time;
        public String Year;
        public String Month;
        /**
         * Year, Month and Day are strings, so a day such as 07 keeps its leading zero.
         */
        public String Day;
        public String type;
        public String courierNum;
        public String courier;
        public String agent_id;
        public String cash;
        public String deliveryTime;
        public String driver_id;
        /**
         * endTime is the only long, so the sample's 0 reads as 0L while the other time fields stay
         * text.
         */
        public long endTime;
        public String payType;
        public List<OrderGoodsBean> order_goods;




        public static class OrderGoodsBean {
            /**
             * id : 198
             * orderNum : 191107586609400871988
             * goodId : 234
             * name : 11111111111111111111111
             * num : 11111.00
             * price : 1.10
             * total : 12501.10
             * courierFees : 50.00
             * created_at : 2019-11-07 12:37:36
             * updated_at : 2019-11-07 12:37:36
             * preferential : 0
             */

            public int id;
            public String orderNum;
            public int goodId;
            public String name;
            /**
             * num is decimal text such as 11111.00, so quantities can carry a fractional part.
             */
            public String num;
            public String price;
            public String total;
            public String courierFees;
            public String created_at;
            public String updated_at;
            /**
             * preferential is text, with 0 in the sample.
             */
            public String preferential;
            public List<ImgBean> img;

            /**
             * Each image entry holds only a name.
             */
            public static class ImgBean {
                public String name;

            }
        }
}
