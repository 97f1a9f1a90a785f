/*
 * Holds one location result: coordinates, accuracy, speed, and the address parts from country down
 * to district.
 */
package com.milario.model.bean;

public class LocationInfoEntity {
    public double latitude;//纬度
    public double longitude;//经度
    public double accuracy;
    public double speed;
    public String country;
    public String province; //省
    public String city;
    public String district; //区
    public String cityCode;
    public String adCode;
    public String address;
    /**
     * Defaults to false, so a fresh instance reads as not successful.
     */
    public boolean success = false;
}
