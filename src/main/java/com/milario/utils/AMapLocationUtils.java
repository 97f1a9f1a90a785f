/*
 * Wraps one AMap location client for the whole app as a lazily created singleton: the private
 * constructor builds the client on the application context, applies the options from setOption and
 * attaches mLocationListener. Callers register any of three callbacks, then drive the client with
 * startLocation, reStartLocation and stopLocation. mLocationListener routes each fix the client
 * reports. On a success code the parsed address fields and coordinates go to the field-based
 * callback and the raw AMapLocation goes to the raw callback; otherwise the location goes to the
 * error callback. onDestroy releases the client and clears the singleton, so the next getInstance
 * builds a fresh one.
 */
package com.milario.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.milario.MApplication;

/**
 * 网络定位
 **/
public class AMapLocationUtils {

    /**
     * Marked volatile so the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile AMapLocationUtils mInstance = null;

    /**
     * Set to null by onDestroy, and the start and stop methods check it first, so calls made after
     * destroy do nothing.
     */
    private AMapLocationClient mLocationClient = null;

    /**
     * Field initializers run before this body, so mLocationListener is already non-null when it is
     * attached, and the null initializer of mLocationOption cannot overwrite the option that
     * setOption creates here.
     */
    private AMapLocationUtils() {
        //声明mLocationClient对象
        mLocationClient = new AMapLocationClient(MApplication.getAppContext());
        // Called after the client exists, so the null check at the end of setOption passes and the
        // options actually reach the client.
        setOption();
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
    }

    /**
     * Returns the shared instance and creates it on the first call; after onDestroy the next call
     * creates a new instance with a new client.
     */
    public static AMapLocationUtils getInstance() {
        // The unlocked check skips synchronization once the instance exists.
        if (mInstance == null) {
            synchronized (AMapLocationUtils.class) {
                // The second check under the lock stops two threads that both passed the first
                // check from building two clients.
                if (mInstance == null) {
                    mInstance = new AMapLocationUtils();
                }
            }
        }
        return mInstance;
    }

    //设置定位参数
    public void setOption() {
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位场景
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        //高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //低功耗模式，覆盖上面的设置
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

        //可选，设置是否单次定位
        mLocationOption.setOnceLocation(false);
        //可选，设置是否获取最近的高精度定位结果
        mLocationOption.setOnceLocationLatest(true);

        //可选，设置定位间隔
        mLocationOption.setInterval(1000);
        //可选，设置是否返回逆地理地址信息
        mLocationOption.setNeedAddress(true);

        //可选，设置是否允许模拟位置
        mLocationOption.setMockEnable(true);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);

        //给定位客户端对象设置定位参数
        if (null != mLocationClient) {
            // When the client is null, for example after onDestroy, setOption only rebuilds
            // mLocationOption and nothing is applied.
            mLocationClient.setLocationOption(mLocationOption);
        }
    }

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            //定位成功回调信息，设置相关消息
            if (null != amapLocation) {
                // Reached only for a non-null location; a null one is dropped and no callback
                // fires.
                int errorCode = amapLocation.getErrorCode();
                // Any code other than LOCATION_SUCCESS sends the whole location object to the
                // error callback, so the receiver reads the error code itself.
                if (errorCode == AMapLocation.LOCATION_SUCCESS) {
                    //可在其中解析amapLocation获取相应内容。
                    String address = amapLocation.getAddress();
                    String country = amapLocation.getCountry();
                    String province = amapLocation.getProvince();
                    String city = amapLocation.getCity();
                    String district = amapLocation.getDistrict();
                    String street = amapLocation.getStreet();
                    String streetNumber = amapLocation.getStreetNum();
                    // The AOI name is passed on as the neighborhood argument.
                    String neighborhood = amapLocation.getAoiName();
                    // 纬度
                    double latitude = amapLocation.getLatitude();
                    // 经度
                    double longitude = amapLocation.getLongitude();

                    // The two success callbacks are optional and independent; for the same fix the
                    // field-based one fires first, then the raw one.
                    if (onLocationListener != null) {
                        onLocationListener.onLocationListener(address,
                                country,
                                province,
                                city,
                                district,
                                street,
                                streetNumber,
                                neighborhood,
                                latitude,
                                longitude);
                    }
                    if (onLocationAMapLocationListener != null) {
                        onLocationAMapLocationListener.onLocationAMapLocationListener(amapLocation);
                    }
                } else {
                    // Failures reach only the error callback; the success callbacks are not told
                    // about them.
                    if (onLocationErrorListener != null) {
                        onLocationErrorListener.onLocationErrorListener(amapLocation);
                    }
                }
            }
        }
    };
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 启动定位
     */
    public void startLocation() {
        if (mLocationClient != null) {
            //启动定位
            mLocationClient.startLocation();
        }
    }

    /**
     * 重新启动定位
     */
    public void reStartLocation() {
        // Stops and then starts the client in one call; if the client is null, both steps are
        // skipped.
        if (mLocationClient != null) {
            //停止定位
            mLocationClient.stopLocation();
        }
        if (mLocationClient != null) {
            //启动定位
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Does nothing after onDestroy.
        if (mLocationClient != null) {
            //停止定位
            mLocationClient.stopLocation();
        }
    }

    /**
     * 销毁定位客户端
     */
    public void onDestroy() {
        // The guard makes repeated onDestroy calls harmless; the registered callbacks stay on this
        // detached object.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            // Clearing mInstance makes the next getInstance build a new client; code still holding
            // this object keeps a null client, so its start and stop calls do nothing.
            mInstance = null;
        }
    }

    /**
     * Field-based success callback; while it is null the parsed fields are not delivered.
     */
    private OnLocationListener onLocationListener;

    /**
     * 暴露方法
     *
     * @param onLocationListener
     */
    public void setOnLocationListener(OnLocationListener onLocationListener) {
        // Replaces any earlier callback; passing null unregisters it.
        this.onLocationListener = onLocationListener;
    }

    /**
     * 成功回调的监听器
     */
    public interface OnLocationListener {
        /**
         * Arguments arrive in the order the listener reads them from the location, with the AOI
         * name as neighborhood.
         */
        void onLocationListener(String address,
                                String country,
                                String province,
                                String city,
                                String district,
                                String street,
                                String streetNumber,
                                String neighborhood,
                                double latitude,
                                double longitude);
    }

    /**
     * Error callback; while it is null, failed fixes are dropped without notice.
     */
    private OnLocationErrorListener onLocationErrorListener;

    /**
     * 暴露方法
     *
     * @param onLocationErrorListener
     */
    public void setOnLocationErrorListener(OnLocationErrorListener onLocationErrorListener) {
        this.onLocationErrorListener = onLocationErrorListener;
    }

    /**
     * 错误回调的监听器
     */
    public interface OnLocationErrorListener {
        void onLocationErrorListener(AMapLocation amapLocation);

    }

    /**
     * Raw success callback that receives the unparsed AMapLocation.
     */
    private OnLocationAMapLocationListener onLocationAMapLocationListener;

    /**
     * 暴露方法
     *
     * @param onLocationAMapLocationListener
     */
    public void setOnLocationAMapLocationListener(OnLocationAMapLocationListener onLocationAMapLocationListener) {
        // Replaces any earlier callback; passing null unregisters it.
        this.onLocationAMapLocationListener = onLocationAMapLocationListener;
    }

    /**
     * AMapLocation
     * 的监听器
     */
    public interface OnLocationAMapLocationListener {
        void onLocationAMapLocationListener(AMapLocation amapLocation);
    }
}
