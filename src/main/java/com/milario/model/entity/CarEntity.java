package com.milario.model.entity;

import java.io.Serializable;

/**
 * Prices keep two decimals as text, e.g. "30000.00", so parse them before comparing. description
 * holds HTML such as <p> tags.
 */
public class CarEntity implements Serializable {

    /**
     * id : 5
     * bg_color : #b22f2f
     * name : 福特
     * bg_thumb : /attachment/images/3/2018/07/py6f6wmwf8iupdaWzUPw2Cwsis0xj2.png
     * thumb : /attachment/images/3/2018/07/Xxk0ExShxXjyx9ZzTq03kvsv5hhv36.png
     * maxprice : 30000.00
     * minprice : 20000.00
     * remark : 凯路威
     * initials : F
     * description : <p>电风扇地方撒地方</p>
     * suitablemodels : 凯路威
     * status : 1
     * displayorder : 0
     */

    public String id;
    public String bg_color;
    public String name;
    public String bg_thumb;
    public String thumb;
    public String maxprice;
    public String minprice;
    public String remark;
    public String initials;
    public String description;
    public String suitablemodels;
    public String status;
    public String displayorder;
}
