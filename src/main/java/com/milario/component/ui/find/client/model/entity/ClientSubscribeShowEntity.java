/*
 * Data for showing a subscription: a car, the factory, a list of goods rows of the
 * ClientSubscribeListEntity.DataBean type, and filter options.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class ClientSubscribeShowEntity {


    public CarBean car;

    public FactoryFindEntity factory;
    public List<ClientSubscribeListEntity.DataBean> good;
    public List<ClientGoodDetailsEntity.OilFilter> filters;



    /**
     * ClientGoodsEntity holds capacity as a String, unlike the int capacity of
     * ClientSubscribeListEntity.DataBean.
     */
    public static class ClientGoodsEntity {

        public int id;
        public String brand;
        public String compound;
        public String capacity;
        public String recom_reason;
        public String yprice;
        public String img;

        public String name;
        public String specification;
        public String price;
        public String orderNum;

    }


    /**
     * Also used as the car type of ClientSubscribeShowConfirmEntity. km and month are strings, so
     * they need parsing before numeric use.
     */
    public static class CarBean {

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
        public int id;
        public String km;
        public String month;

    }
}
