// Stand-in for AMap's location SDK (com.amap.api.location): no positioning here; the position is the one a run sets in the system property milario.location ("latitude,longitude"), its district named from the districts kept with the backend stand-in (Places). With none set, every fix fails.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

import org.json.JSONObject;

public class AMapLocationClient {
    /** The error code of a failed fix: no position is set, or the districts can't be read. */
    private static final int FAILED = 13;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    /** Counts the starts and stops, so that a fix of an earlier run is dropped. */
    private int run;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Reports a fix on the main thread, and unless the option wants one only, another each interval until stopped. */
    public void startLocation() {
        int started = ++run;
        main.post(() -> fix(started));
    }

    public void stopLocation() {
        run++;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fix(int started) {
        if (started != run) {
            return;
        }
        String position = System.getProperty("milario.location", "");
        AMapLocationClientOption asked = option;
        new Thread(() -> {
            AMapLocation location = locate(position);
            main.post(() -> {
                if (started != run) {
                    return;
                }
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
                if (!asked.onceLocation) {
                    main.postDelayed(() -> fix(started), asked.interval);
                }
            });
        }).start();
    }

    private static AMapLocation locate(String position) {
        String[] at = position.split(",");
        if (at.length != 2) {
            return new AMapLocation(FAILED);
        }
        try {
            double latitude = Double.parseDouble(at[0].trim());
            double longitude = Double.parseDouble(at[1].trim());
            JSONObject district = Places.districtOf(Places.read(), latitude, longitude);
            AMapLocation location = new AMapLocation(AMapLocation.LOCATION_SUCCESS);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            if (district != null) {
                location.country = "中国";
                location.province = district.getString("province");
                location.city = district.getString("city");
                location.district = district.getString("district");
                location.address = location.province + (location.city.equals(location.province) ? "" : location.city) + location.district;
            }
            return location;
        } catch (Exception e) {
            e.printStackTrace();
            return new AMapLocation(FAILED);
        }
    }
}
