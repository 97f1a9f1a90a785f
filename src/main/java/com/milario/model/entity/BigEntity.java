package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable bundle item with price, jifen and huobi kept as strings, and goodsids as a
 * comma-separated id list per the sample, alongside a goods list of BigGoods entries.
 */
public class BigEntity implements Serializable {

    /**
     * id : 16
     * title : 测试授权
     * thumb : /attachment/images/Sj7bTTj7L75v4923ljlvh926vouu0u.png
     * huobi : 0
     * price : 299.00
     * manufacturer : asdfas
     * jifen : 0
     * goodsids : 71,72,73
     */

    public String id;
    public String title;
    public String thumb;
    public String huobi;
    public String price;
    public String manufacturer;
    public String jifen;
    public String goodsids;
    public List<BigGoods> goods;
}
