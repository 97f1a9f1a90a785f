/*
 * Invoice detail: billing, title and contact strings, fields for the ordered goods, and an
 * OrderSingle with the order totals. ordersub lists further entries of this same type, so the
 * structure can nest.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class ClientInvoiceDetailEntity {

    public String num;
    public String brand;
    public int rise;
    public String duty;
    public String address;
    public String note;
    public String status;
    public String orderNum;
    public String risename;
    public String bank;
    public String card;
    public String city;
    public String province;
    public String area;
    public String officeaddress;
    public String people;
    public String mobile;
    public String email;
    public String content;
    public String groupphoto;
    public String total;
    public String cash;
    public String created_at;
    public int type;
    public int capacity;
    public int capacitor;
    public String compound;
    public String img;
    public String created_time;
    public String price;
    public String name;
    public String yprice;
    public String specification;
    public int orderStatus;
    public String time;
    public OrderSingle order;
    /**
     * Self-referential list, so code that walks it recursively must stop at entries whose ordersub
     * is null or empty.
     */
    public List<ClientInvoiceDetailEntity> ordersub;

    /**
     * Totals for the whole order as strings, with the goods rows reusing
     * ClientSubscribeListEntity.ClientOrderGoods.
     */
    public static class OrderSingle {

        public String total;
        public String huobi;
        public String hbdikou;
        public String cash;
        public List<ClientSubscribeListEntity.ClientOrderGoods> order_goods;
    }
}
