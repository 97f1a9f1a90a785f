/*
 * Holds one verification record; every field, id and status included, is a String.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class FixVerifyEntity implements Serializable {

    public String username;
    public String phone;
    public String address;
    public String distributor;
    public String remark;
    public String status;
    public String id;
    public String title;

}
