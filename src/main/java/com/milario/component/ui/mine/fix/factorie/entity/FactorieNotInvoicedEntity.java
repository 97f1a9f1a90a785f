/*
 * A paged list of orders: last_page and the rows in data. Each row holds order amounts, payment
 * and address fields and a list of goods. Each good carries its catalog record in good, and both
 * levels have their own image list classes. The goods classes are nested here rather than shared,
 * so they do not match FactorieOrderGoodsBean.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieNotInvoicedEntity {

    public int last_page;
    public List<DataBean> data;
    
    public static class DataBean {

        public int id;
        public int userId;
        public int factory_id;
        public int agent_id;
        public String type;
        public String orderNum;
        /**
         * A long timestamp, next to separate Year, Day and Month strings.
         */
        public long time;
        public int driver_id;
        public String name;
        public String phone;
        public String address;
        public String province;
        public String city;
        public String county;
        public String endTime;
        public String price;
        public String huobi;
        public String paySerialNumber;
        public String hbdikou;
        public String cash;
        public int payStatus;
        public String total;
        public String fHuobi;
        public int status;
        public String warehouse_id;
        public String Refund_total;
        public String courierFees;
        public String Year;
        public String Day;
        public String Month;
        /**
         * An int that starts at 0 and is not set anywhere in this class.
         */
        public int selectItem;
        /**
         * Uses the nested OrderGoodsBean, not FactorieOrderGoodsBean. That class has no is_comment
         * or attrs, so lists of the two types cannot be swapped.
         */
        public List<OrderGoodsBean> order_goods;
        
        public static class OrderGoodsBean {
            
            public int user_id;
            public int id;
            public int goodId;
            public String orderNum;
            public String name;
            /**
             * num is an int count, while price and total are strings.
             */
            public int num;
            public String courierFees;
            public String price;
            public String total;
            public String preferential;
            public GoodBean good;
            /**
             * Images of the order line, separate from good.img. Both entry types hold only a name
             * but are distinct classes.
             */
            public List<ImgBeanX> img;

            public static class ImgBeanX {

                public String name;
            }
            
            public static class GoodBean {
                
                public int id;
                public int type;
                public String name;
                public String classifyId;
                public String freight;
                public String price;
                public String yprice;
                /**
                 * This total is an int, unlike the String total of the order line that contains
                 * it.
                 */
                public int total;
                public int capacity;
                public String brand;
                public String compound;
                public String content;
                public String Introduction;
                public String status;
                public int is_recommend;
                public int sort;
                public String created_at;
                public String updated_at;
                /**
                 * The catalog record's own images, typed as GoodBean.ImgBean.
                 */
                public List<ImgBean> img;
                public static class ImgBean {
                    
                    public String name;
                }
            }
        }
    }
}
