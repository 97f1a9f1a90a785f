// Stand-in for AMap's location SDK (com.amap.api.location): how a client reports its fixes.
package com.amap.api.location;

/**
 * Only whether one fix is wanted and the interval between fixes tell here; the other options are
 * taken and make no difference (there is one way of positioning, and every fix names its district).
 */
public class AMapLocationClientOption {
    boolean onceLocation;
    long interval = 2000;

    public void setLocationPurpose(AMapLocationPurpose purpose) {
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setOnceLocationLatest(boolean latest) {
    }

    /** Milliseconds between fixes, when more than one is wanted. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setMockEnable(boolean mockEnable) {
    }

    public void setLocationCacheEnable(boolean cacheEnable) {
    }

    public enum AMapLocationMode {
        Hight_Accuracy, Battery_Saving
    }

    public enum AMapLocationPurpose {
        SignIn
    }
}
