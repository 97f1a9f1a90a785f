/*
 * Serializable cart snapshot: a merch_list of CartGoodsBean entries plus flags, with totalprice
 * and total kept as strings.
 */
package com.milario.model.entity;

import com.milario.model.bean.CartGoodsBean;

import java.io.Serializable;
import java.util.List;

public class CartData implements Serializable {
    public List<CartGoodsBean> merch_list;
    public boolean can_sync_goodscircle;
    public boolean empty;
    public String totalprice;
    public boolean ischeckall;
    public String total;
}
