/*
 * Invoice row that is Serializable along with every nested type it uses, including
 * ClientSubscribeListEntity.ClientOrderGoods. order is an OrderGoodsSingle with its own cash and
 * goods plus a nested OrderGoodsOrder, and each OrderSub links to an OrderGoodsOrder.
 */
package com.milario.component.ui.find.client.model.entity;

import java.io.Serializable;
import java.util.List;

public class InvoiceDataEntity implements Serializable {

    public int id;
    public String num;
    public OrderGoodsSingle order;
    public String created_at;
    public int car_id;
    public int factory_id;
    public List<OrderSub> ordersub;
    /**
     * Selection flag that defaults to false on each new row.
     */
    public boolean isChecked;
    public String orderNum;


    public static class OrderGoodsOrder implements Serializable {

        public String cash;
        public List<ClientSubscribeListEntity.ClientOrderGoods> order_goods;
    }

    public static class OrderGoodsSingle implements Serializable {
        public String cash;
        public List<ClientSubscribeListEntity.ClientOrderGoods> order_goods;
        public OrderGoodsOrder order;
    }


    public static class OrderSub implements Serializable {

        public int id;
        public String orderNum;
        public String created_at;
        public int car_id;
        public int factory_id;
        public OrderGoodsOrder order;
    }
}
