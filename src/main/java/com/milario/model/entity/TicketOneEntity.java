/*
 * A flat record of twenty string fields for one invoice entry. Money and both times are strings as
 * well, so number or date handling needs parsing.
 */
package com.milario.model.entity;

public class TicketOneEntity {

    public String id;
    public String type;
    public String title;
    public String number;
    public String bank;
    public String bank_number;
    public String address;
    public String mobile;
    public String email;
    public String content;
    public String status;
    public String create_time;
    public String invoice_type;
    public String name;
    public String remark;
    public String money;
    public String orderid;
    public String image;
    public String invoice_time;
    public String region;
}
