/*
 * Flat goods record: classifyId, prices, status, specification_id and freight are strings, while
 * capacity, type, sort and total are ints; img is a single string, not a list.
 */
package com.milario.component.ui.find.client.model.entity;

public class FindGoodEntity {

    public int id;
    public String classifyId;
    public String img;
    public String brand;
    public int capacity;
    public String compound;
    public String specification;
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
}
