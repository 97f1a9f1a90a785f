/*
 * Combines an order record, a car record and a goods list. The goods reuse
 * ClientSubscribeListEntity.ClientOrderGoods from another package. Both nested classes are plain
 * public-field holders, and each reference is null until assigned.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;

import java.util.List;

public class FactorieSubscribeShowEntity {
    public OrderBean order;
    public CarBean car;
    public List<ClientSubscribeListEntity.ClientOrderGoods> goods;

    public static class OrderBean {
        /**
         * status is the only int in OrderBean; the other fields are strings, apart from the boxed
         * subscribe_time_end.
         */
        public int status;
        public String nickname;
        public String mobile;
        public String subscribe_time;             //预约提交时间
        public String subscribe_add_time;         //预约维修时间
        /**
         * A boxed Long, so it can be null. Unboxing a null value into a long throws
         * NullPointerException.
         */
        public Long subscribe_time_end;           //开放预约截至时间
        public String use_time;
        public String cash;
        public String hbdikou;
        public String end_time;
        public String orderNum;      //订单号
    }

    /**
     * Every car field is a String, including price, year, month and volume, so numeric use needs
     * parsing.
     */
    public static class CarBean {
        public String user_id;
        public String vin;
        public String created_at;
        public String ownership;
        public String buy_car;
        public String license_plate;
        public String brand_code;
        public String carbrand;
        public String displacement;
        public String models;
        public String caryear;
        public String month;
        public String car_price;
        public String cm_factory;
        public String cm_engineoil_volume;
        public String qiniu;
    }


}
