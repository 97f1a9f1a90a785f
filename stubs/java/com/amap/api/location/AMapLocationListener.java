// Stand-in for AMap's location SDK (com.amap.api.location): receives each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
