// Stand-in for AMap's search SDK (com.amap.api.services): the address of a point, to its district.
package com.amap.api.services.geocoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String cityCode;

    /** From the district kept with the backend stand-in; null (a point in none) leaves both null. */
    RegeocodeAddress(JSONObject district) throws JSONException {
        formatAddress = district == null ? null : district.getString("province")
                + (district.getString("city").equals(district.getString("province")) ? "" : district.getString("city")) + district.getString("district");
        cityCode = district == null ? null : district.getString("citycode");
    }

    /** Province, city (unless it is the province) and district, as 浙江省杭州市西湖区. */
    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCityCode() {
        return cityCode;
    }
}
