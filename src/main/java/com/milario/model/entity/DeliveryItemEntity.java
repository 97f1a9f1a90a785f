/*
 * Flat record of one delivery item or tracking step. Every field is a String, including the time
 * and status values, so callers parse them themselves.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DeliveryItemEntity implements Serializable {

    public String createtime;
    public String status;
    public String orderid;
    public String express;
    public String goods_url;
    public String code;
    public String sendtype;
    public String time;
    public String expresscom;
    public String step;
    public String thumb;
    public String detail;
    public String expresssn;
    public String title;
    public String done;
}
