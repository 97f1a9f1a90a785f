/*
 * One order's full detail: address, express entry, shop name and logo, OrderEntity, group-buy data
 * and goods list. It also carries count, send type, mobile and three boolean pickup flags.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class OrderDetailEntity implements Serializable {

    public AddressEntity address;
    public DeliveryItemEntity express;
    public Merchant shop;
    public OrderEntity order;
    public GroupPersonEntity tuangou;
    public List<GoodsEntity> goods;

    public int count;
    public int sendtype;

    public String mobile;
    public boolean store;
    public boolean carrier;
    public boolean stores;

    public static class Merchant implements Serializable{

        public String name;
        public String logo;
    }
}
