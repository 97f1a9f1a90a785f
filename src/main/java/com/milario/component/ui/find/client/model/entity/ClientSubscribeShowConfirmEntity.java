/*
 * Confirmation payload that bundles the order amounts, one goods row, the factory, the car and the
 * order number.
 */
package com.milario.component.ui.find.client.model.entity;

public class ClientSubscribeShowConfirmEntity {

    public ClientSubscribeOrder order;
    public ClientSubscribeListEntity.DataBean good;
    public FactoryFindEntity factory;
    /**
     * Typed as ClientSubscribeShowEntity.CarBean, not the CarBean nested below, although both
     * declare the same fields.
     */
    public ClientSubscribeShowEntity.CarBean car;
    public String orderNum;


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

    /**
     * Amounts are held as strings. In the sample, total equals deposit plus balance_payment (426 =
     * 0 + 426).
     */
    public static class ClientSubscribeOrder {
        /**
         * total : 426
         * deposit : 0
         * balance_payment : 426
         */

        public String total;
        public String deposit;
        public String balance_payment;

    }
}
