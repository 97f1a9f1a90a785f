/*
 * One ordered item as strings: real price, total, order and goods ids, option name, comment id and
 * state, image and title.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class OrderGoodEntity implements Serializable {

    public String realprice;
    public String total;
    public String orderid;
    public String goodsid;
    public String optionname;
    public String commentid;
    public String thumb;
    public String title;
    public String iscomment;
}
