// Stand-in for AMap's search SDK (com.amap.api.services): a point to name the district of.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    /** The radius (metres around the point for nearby roads and places) and the point's coordinate system name nothing here. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
