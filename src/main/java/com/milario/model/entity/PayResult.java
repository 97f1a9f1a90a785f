package com.milario.model.entity;

import java.io.Serializable;

/**
 * Order status after an unfinished payment: receiver, amount, status ("0" unpaid) and the end of
 * the payment window in Unix seconds; name and idcard are the buyer's real-name data, if any.
 */
public class PayResult implements Serializable {
    public String name;
    public String idcard;
    private String realname;
    private String mobile;
    private String address;
    private String price;
    private String status;
    private long endtime;

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public long getEndtime() {
        return endtime;
    }
}
