/*
 * Seven string fields for one withdrawal row. status and status1 are kept separately, and amount
 * is text.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class WithdrawEntity implements Serializable {

    public String id;
    public String type;
    public String times;
    public String amount;
    public String status;
    public String status1;
    public String orderno;
}
