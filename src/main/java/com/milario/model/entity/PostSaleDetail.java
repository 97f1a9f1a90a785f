/*
 * After-sale detail: goods, a list of top DeliveryItemEntity entries, one express entry, status,
 * refund price and currency, refund ids and types. A RefundProgress step adds address, reply, time
 * text and title.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class PostSaleDetail implements Serializable {

    public GoodsEntity goods;
    public List<DeliveryItemEntity> top;
    public String status;
    public DeliveryItemEntity express;
    public String refund_price;

    public String refund_currency;


    public String refund_id;
    public String ordertype;
    public String rtype;

    public RefundProgress refund_progress;

    public static class RefundProgress implements Serializable {
        public String address;
        public String reply;
        public String timestr;
        public String title;
    }

}
