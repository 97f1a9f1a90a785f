// Stand-in for AMap's search SDK (com.amap.api.services): reverse geocoding, naming the district of a point from the districts kept with the backend stand-in (Places) instead of AMap's server.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import org.json.JSONObject;

public class GeocodeSearch {
    /** The coordinate system of a query's point (the only one here). */
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answers on the main thread with the address of the district the query's point lies in (see
     * Places.districtOf; none for a point outside every district), code 1000, or Places.FAILED
     * with no result when the districts can't be read.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        OnGeocodeSearchListener to = listener;
        new Thread(() -> {
            RegeocodeResult result = null;
            try {
                LatLonPoint point = query.point;
                result = new RegeocodeResult(new RegeocodeAddress(Places.districtOf(Places.read(), point.getLatitude(), point.getLongitude())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            RegeocodeResult answer = result;
            Places.answer(() -> {
                if (to != null) {
                    to.onRegeocodeSearched(answer, answer == null ? Places.FAILED : 1000);
                }
            });
        }).start();
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        /** Geocoding of an address; no caller asks for it. */
        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
