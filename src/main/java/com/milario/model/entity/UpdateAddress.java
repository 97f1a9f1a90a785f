/*
 * Holds an address record. isDefault is an int and every other field is a string. toString prints
 * every field, quoting the strings and leaving isDefault bare.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class UpdateAddress implements Serializable {

    public String id;
    public String name;
    public String mobile;
    public String province;
    public String city;
    public String county;
    public String addressDetail;
    /**
     * An int rather than a boolean; this class gives meaning to no value, and it reads 0 when
     * never assigned.
     */
    public int isDefault;
    public String provinceId;
    public String cityId;


    @Override
    public String toString() {
        return "UpdateAddress{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", addressDetail='" + addressDetail + '\'' +
                ", isDefault=" + isDefault +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                '}';
    }
}
