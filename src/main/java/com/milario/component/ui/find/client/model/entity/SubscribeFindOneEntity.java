/*
 * Holds one booked order's fields as plain public members with no logic: order number, status and
 * amounts, contact, shop fields and coordinates, score and invoice fields, plus two lists of goods
 * and filters typed by other entities.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

/**
 * One booked order with its shop, goods and installation items, as the order detail, comment
 * and evaluation screens read it.
 */
public class SubscribeFindOneEntity {
    public int id;
    public String orderNum;
    public int status;
    public String time;
    public String car_id;
    public String cash;
    public String total;
    public String huobi;
    public String address;
    public String f_name;
    public String f_phone;
    public String factory_id;
    public String factory_name;
    public String factory_time;
    public String factory_address;
    public String factory_img;
    public String factory_start;
    public String factory_end;
    public String longitude;
    public String latitude;
    public String juli;
    public String tui;
    public String can_cancel_subscribe;
    public int lawsuit;
    public String lawsuit_audit_msg;
    public int score;
    public int invoice;
    public String invoice_id;
    /**
     * The element types are nested classes of the subscribe-list and good-details entities, so
     * changing those classes changes how these lists are read.
     */
    public List<ClientSubscribeListEntity.ClientOrderGoods> order_goods;
    public List<ClientGoodDetailsEntity.OilFilter> filters;
}
