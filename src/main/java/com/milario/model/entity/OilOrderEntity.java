/*
 * One order row as strings: id, title, image, unit, category, price and pay time.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class OilOrderEntity implements Serializable {

    public String id;
    public String title;
    public String thumb;
    public String unit;
    public String cate_name;
    public String price;
    public String paytime;
}
