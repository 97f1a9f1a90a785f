/*
 * Holds an order confirmation for cart items. It has several money figures as strings, the
 * delivery address, the ResBean goods list and an int huobipay. Each ResBean mirrors a cart item
 * with its chosen RepertoryBean stock row and its images. The nested types are separate from those
 * in FactorieInventoryCartListEntity even where their fields match.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieInventoryCartOrderEntity {


    /**
     * huobi : 0.00
     * dikou : 0.00
     * fshuobi : 0.00
     * freight : 0.00
     * total : 0.01
     * all : 0.01
     * coupon : 0
     * youhui : 0
     */

    public String huobi;
    /**
     * AddressBean has the same fields as FactorieAddressListEntity.DataBean but is its own type
     * and does not implement Serializable.
     */
    public AddressBean address;
    public String dikou;
    public String fshuobi;
    public String freight;
    public String total;
    public String all;
    public String coupon;
    public String youhui;
    public List<ResBean> res;
    /**
     * huobipay is the only int at this level; the money fields beside it are strings.
     */
    public int huobipay;

    public static class AddressBean {
        /**
         * id : 2
         * user_id : 187
         * type : 1
         * province : 北京市
         * city : 北京市
         * county : 顺义区
         * status : 1
         * created_at : 2019-11-07 12:12:09
         * updated_at : 2019-11-07 12:12:09
         */

        public int id;
        public String user_id;
        public int type;
        public String name;
        public String phone;
        public String province;
        public String city;
        public String county;
        public String address;
        public int status;
        public String created_at;
        public String updated_at;
    }

    public static class ResBean {
        /**
         * id : 2
         * name : 新区
         * freight : 0.00
         * price : 0.01
         * yprice : 0.02
         * repertory : {"price":"0.01","yprice":"0.02","stocks":0,"attrs":"颜色 红色 容量 逆时针 ","goodId":1,"id":1,"created_at":"2019-11-07 11:26:03","updated_at":"0","cost":"0.01","group":{"颜色":"红色","容量":"逆时针"}}
         * brand : 1
         * capacity : 1
         * classifyId : 1
         * compound : 11
         * content :
         * specification_id : 1,3
         * created_at : 2019-11-07 11:38:28
         * updated_at : 0
         * deleted_at : 0
         * status : 1
         * type : 1
         * sort : 2
         * total : 0
         * num : 1
         */

        public int id;
        public String name;
        public String freight;
        public String price;
        public String yprice;
        public RepertoryBean repertory;
        public String brand;
        /**
         * capacity and classifyId are strings here, while the cart list uses a double and an int.
         */
        public String capacity;
        public String classifyId;
        public String compound;
        public String content;
        /**
         * specification_id lists ids as comma-separated text, such as 1,3 for two ids, so it must
         * be split on commas before use.
         */
        public String specification_id;
        public String created_at;
        public String updated_at;
        /**
         * deleted_at is text, with 0 in the sample.
         */
        public String deleted_at;
        public String status;
        public int type;
        public int sort;
        public int total;
        /**
         * num is the item quantity as an int, 1 in the sample.
         */
        public int num;
        public List<ImgBean> img;

        /**
         * Unlike the cart list's RepertoryBean, this one also has yprice.
         */
        public static class RepertoryBean {
            /**
             * price : 0.01
             * yprice : 0.02
             * stocks : 0
             * attrs : 颜色 红色 容量 逆时针
             * goodId : 1
             * id : 1
             * created_at : 2019-11-07 11:26:03
             * updated_at : 0
             * cost : 0.01
             * group : {"颜色":"红色","容量":"逆时针"}
             */

            public String price;
            public String yprice;
            public int stocks;
            /**
             * In the sample, attrs repeats the keys and values of group as one space-separated
             * string. group keeps them apart by attribute.
             */
            public String attrs;
            public int goodId;
            public int id;
            public String created_at;
            public String updated_at;
            public String cost;
            public GroupBeanX group;

            /**
             * GroupBeanX has fields only for 颜色 and 容量, so other attribute names have no place
             * here.
             */
            public static class GroupBeanX {
                /**
                 * 颜色 : 红色
                 * 容量 : 逆时针
                 */

                public String 颜色;
                public String 容量;


            }
        }

        /**
         * Each image entry holds only a name.
         */
        public static class ImgBean {
            public String name;


        }
    }
}
