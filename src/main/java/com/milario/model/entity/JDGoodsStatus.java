/*
 * Status of one product: price strings, int prodId, state and prodNum, and float prodWeight.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class JDGoodsStatus implements Serializable {

    public String upTaxPrice;
    public int prodId;
    public String originalPrice;
    public String salePrice;
    public int state;
    /**
     * upTax is a String here but an int in JDGoodsEntity.
     */
    public String upTax;
    public float prodWeight;
    public int prodNum;
}
