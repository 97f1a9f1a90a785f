/*
 * Order number, huobi and cash strings, plus order_goods rows that reuse
 * ClientSubscribeListEntity.ClientOrderGoods.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class ClientCommonEntity {

    public String orderNum;
    public List<ClientSubscribeListEntity.ClientOrderGoods> order_goods;
    public String huobi;
    public String cash;
}
