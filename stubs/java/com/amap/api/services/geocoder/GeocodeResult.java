// Stand-in for AMap's search SDK (com.amap.api.services): the answer of geocoding an address, which no caller asks for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}
