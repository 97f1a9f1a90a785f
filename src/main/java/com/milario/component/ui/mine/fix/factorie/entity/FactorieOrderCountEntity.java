/*
 * Holds order counts and tips: three string counters, an Order of per-status counts, a Tips
 * object, and further totals.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.io.Serializable;

public class FactorieOrderCountEntity {

    public String end;
    public String will;
    public String all;
    public Order order;
    public Tips tips;
    public int weifu;
    public String todaySuborder; //推介单
    public String OrderTotal;

    /**
     * Order and Tips are inner classes, not static ones, so creating them needs an enclosing
     * FactorieOrderCountEntity instance.
     */
    public class Order implements Serializable {

        public String status0; //待抢单
        public String status2; //待收账款
        public String status1;  //待领账款
    }

    public class Tips implements Serializable {

        public String currency;
        public String all;
        public String today;
    }


}
