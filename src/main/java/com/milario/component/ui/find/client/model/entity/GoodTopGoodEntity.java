/*
 * Goods record with the same fields as FindGoodEntity plus recom_reason and total_price, both
 * strings. Prices stay strings and need parsing before arithmetic.
 */
package com.milario.component.ui.find.client.model.entity;

public class GoodTopGoodEntity {

    public int id;
    public String classifyId;
    public String img;
    public String brand;
    public int capacity;
    public String compound;
    public String specification;
    public String recom_reason;
    public String name;
    public String price;
    public String yprice;
    public String status;
    public int type;
    public int sort;
    public String deleted_at;
    public String specification_id;
    public int total;
    public String freight;
    public String content;
    public String created_at;
    public String updated_at;
    public String total_price;
}
