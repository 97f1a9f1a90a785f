/*
 * One listed item: id, title, image, unit, minimum price, real sales and category name.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class OilDataEntity implements Serializable {

    public String id;
    public String title;
    public String thumb;
    public String unit;
    public String minprice;
    public String salesreal;
    public String cate_name;


}
