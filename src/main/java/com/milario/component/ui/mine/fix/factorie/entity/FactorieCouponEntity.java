/*
 * Describes one coupon held by a user: amount, title, validity both as text and as numeric times,
 * use state, count and display order. A nested Coupon carries the title of its template. The class
 * is Serializable, so the nested Coupon must stay Serializable too.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.io.Serializable;

public class FactorieCouponEntity implements Serializable {

    /**
     * id : 1
     * name: 优惠券  automobile-code  oil-code
     * title :
     * end :
     * use_time :
     * created_at :
     * end_time :
     * can_use : 0 1
     * <p>
     * end_time
     */

    public boolean selected = false;
    public String name;

    public FactorieCouponEntity() {
    }

    /**
     * Sets only name and leaves every other field at its default.
     */
    public FactorieCouponEntity(String name) {
        this.name = name;
    }

    public int id;
        public String money;
        public String title;
        public String end;
        public String use_time;
        /**
         * can_use is an int code, and the sample lists 0 and 1.
         */
        public int can_use;
        public Coupon coupon;
        /**
         * start_time and end_time are boxed Long, so a missing time stays null instead of 0.
         * Unboxing a null value throws a NullPointerException.
         */
        public Long start_time;
        public Long end_time;
        public String start;
        public String num;

        public String displayorder;

        /**
         * Coupon maps only title, even though the sample shows more fields.
         */
        public static class Coupon implements Serializable{


            /**
             * id : 1
             * title : 首次开站体验优惠券
             * money : -3000
             * created_at : 2019-11-07 16:05:57
             * updated_at : 0
             */

            public String title;

        }

        public int status;

}
