/*
 * Summary with dayTotal and total ints, a car record in mycar, and one order in order whose goods
 * reuse ClientSubscribeListEntity.ClientOrderGoods.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class OrderTotalEntity {

    public int dayTotal;
    public int total;
    public MycarBean mycar;
    public OrderBean order;



    /**
     * Same car fields as ClientSubscribeShowEntity.CarBean, plus deleted_at.
     */
    public static class MycarBean {

        public int id;
        public String user_id;
        public int types;
        public String carbrand;
        public String vin;
        public String displacement;
        public String caryear;
        public String models;
        public String qiniu;
        public String created_at;
        public String updated_at;
        public String deleted_at;
        public String km;
        public String month;

    }

    public static class OrderBean {

        public String img;
        public String orderNum;
        public String recom_reason;
        public int status;
        public String name;
        public String price;
        /**
         * yprice is a String here, while CarOrderListEntity.DataBean holds it as an int.
         */
        public String yprice;
        public String brand;
        public int capacity;
        public String compound;
        public String specification;
        public List<ClientSubscribeListEntity.ClientOrderGoods> order_goods;

    }
}
