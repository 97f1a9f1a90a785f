// Stand-in for AMap's location SDK (com.amap.api.location): a fix, its position and the names of the district it lies in.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    private final int errorCode;
    String address = "";
    String country = "";
    String province = "";
    String city = "";
    String district = "";

    AMapLocation(int errorCode) {
        super("lbs");
        this.errorCode = errorCode;
    }

    /** LOCATION_SUCCESS, or another code for a failed fix. */
    public int getErrorCode() {
        return errorCode;
    }

    /** Province, city (unless it is the province) and district, as 浙江省杭州市西湖区. */
    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** The fix names no street: empty. */
    public String getStreet() {
        return "";
    }

    /** The fix names no street number: empty. */
    public String getStreetNum() {
        return "";
    }

    /** The fix names no area of interest: empty. */
    public String getAoiName() {
        return "";
    }
}
