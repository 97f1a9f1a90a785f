/*
 * Serializable address record as delivered by the server, with every field kept as a String,
 * including coordinates, the default flag and the zip code. The sample values show that datavalue
 * and streetdatavalue hold comma-separated code lists.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class AddressEntity implements Serializable {
    /**
     * datavalue : 310000,310100,310104
     * streetdatavalue : 101,300,396
     * id : 54
     * uniacid : 3
     * deleted : 0
     * province : 上海
     * city : 上海
     * area : 卢湾区
     * street : 瑞金二路街道
     * isdefault : 1
     * zipcode : 210000
     */

    public String datavalue;
    public String streetdatavalue;
    public String id;
    public String uniacid;
    public String openid;
    public String realname;
    public String mobile;
    public String deleted;
    public String province;
    public String city;
    public String area;
    public String street;
    public String address;
    public String lng;
    public String lat;
    public String isdefault;
    public String zipcode;

}
