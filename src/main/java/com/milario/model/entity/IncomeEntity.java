/*
 * One income record with title, createtime, price and cbalance strings.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class IncomeEntity implements Serializable {

    public String title;
    public String createtime;
    public String price;
    public String cbalance;

}
