/*
 * Plain data holder for an order's good, factory and subscription details, with a nested
 * LawsuitBean that carries a complaint's question, price, image and audit outcome.
 */
package com.milario.component.ui.find.client.model;

public class LawsuitDataEntity {

    public String order_total;
    public String factory_name;
    public String good_specification;
    public String good_yprice;
    public String factory_image;
    public String good_name;
    public String good_brand;
    public String good_compound;
    public String good_price;
    public String good_capacity;
    public String factory_address;
    public String subscribe_add_time;
    public String good_img;
    public LawsuitBean lawsuit;
    public String subscribe_time;

    /**
     * LawsuitBean mixes types: id, type and audit_status are ints, while prices, times and user_id
     * are strings that must be parsed before any arithmetic or comparison.
     */
    public static class LawsuitBean {

        public String updated_at;
        public int id;
        public String msg;
        public String audit_msg;
        public String question;
        public String price;
        public String audit_time;
        public String created_at;
        public String addtime;
        public int type;
        public String user_id;
        public String orderNum;
        public String audit_price;
        public String phone;
        public int audit_status;
        public String image;
    }
}
