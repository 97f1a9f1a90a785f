/*
 * Holds one shop group of a shopping cart: the shop identity fields, two GoodsEntity lists, a
 * select-all flag, and total and market-price amounts kept as strings.
 */
package com.milario.model.bean;

import com.milario.model.entity.GoodsEntity;

import java.io.Serializable;
import java.util.List;

public class CartGoodsBean implements Serializable {

    public String id;//	"135"
    public String merchid;//	"0"
    public String merchname;//	"平台自营"
    public String shopname;//	"平台自营"
    public String logo;
    public int group;//	16
    public List<GoodsEntity> goods;
    public List<GoodsEntity> list;
    public boolean ischeckall;
    public String total;//	"0.00",
    public String marketprice;//	"0.00"

}
