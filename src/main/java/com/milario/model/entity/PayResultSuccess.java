/*
 * Result after payment: address, goods, group data and OrderEntity, plus order number, price,
 * credit, banner image and other string fields.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class PayResultSuccess implements Serializable {

    public AddressEntity address;
    public List<GoodsEntity> goods;
    public GroupPersonEntity groups;
    public OrderEntity order;

    public String orderno;
    public String price;
    public String credit;

    public String bannerthumb;
    public String agent_id;
    public String rehuobi;
    public String type;
    public String integral;

    public String is_authdiscount;

}
