/*
 * Gathers app-wide constants: a debug switch, a page size, keys for stored values (message and
 * cart counts, chosen and located region, login and token), Android request codes, payment-type
 * tags and three storage paths. The path fields are computed once, when the class first loads, so
 * MApplication.getAppContext() must already return a context by then or loading the class fails.
 */
package com.milario.common.constant;

import android.os.Environment;

import com.milario.MApplication;

import java.io.File;

public class ConstantValues {
    /**
     * A compile-time constant, so its value is copied into the classes that read it, and changing
     * it means recompiling them.
     */
    public static final boolean DEBUG = false;
    public static final String DEBUG_MOBILE = "13800000000";

    /**
     * 严格时间限制
     */
    public static final int LIMIT_TIME = 2073600;

    public static final String NO_DATA = "暂无数据";
    /**
     * CommonPageEntity.canLoadMore(int) multiplies by a literal 10 instead of reading this field,
     * so changing this value alone leaves that check at 10.
     */
    public static final int PAGESIZE = 10;


    public static final String MESSAGE = "message";
    public static final String MESSAGE_COUNT = "message_count";

    public static final String CART_COUNT = "cart_count";
    public static final String CHOOSE_COUNTRY = "chooseCountry";
    public static final String CHOOSE_PROVINCE = "chooseProvince";
    public static final String CHOOSE_CITY = "chooseCity";
    public static final int JUST_FINISH = 2;
    public static final String LOCATION_PROVINCE = "locationProvince";
    public static final String LOCATION_CITY = "locationCity";
    /**
     * Code that uses this as a key depends on the exact text, not on the field name, so editing
     * the string stops reads from finding values written under the old text.
     */
    public static final String LOCATION_DISTRICT = "locatioDistrict";
    public static final String LOCATION_ADDRESS = "locationAddress";
    public static final String LOCATION_LAT = "LOCATION_LAT";
    public static final String LOCATION_LNG = "LOCATION_LNG";

    /**
     * 调用拍照的请求码
     */
    public static final int REQUEST_CODE_CAMERA = 1;

    /**
     * 请求读写权限
     */
    public static final int REQUEST_R_W = 2;
    /**
     * 请求电话的请求码
     */
    public static final int REQUEST_PHONE = 3;

    /**
     * Joins the external storage root and the package name, so root "/sdcard" and package "a.b"
     * give "/sdcard/a.b"; IMAGE_PATH and LOG_PATH repeat the same expression and add "images" or
     * "log".
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + MApplication.getAppContext().getPackageName();

    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + MApplication.getAppContext().getPackageName()
        + File.separator + "images";

    public static final String LOG_PATH =
        Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + MApplication.getAppContext()
            .getPackageName() + File.separator + "log";


    //用户登录id
    public static final String LoginId = "LoginId";
    public static final String PatientPackageId = "PatientPackageId";
    public static final String AccessToken = "AccessToken";

    //SharePreferences 医助端
    public static final String Doctor_Start = "Doctor_Start";
    public static final String Doctor_End = "Doctor_End";
    public static final String Doctor_Order = "Doctor_Order";

    //支付标识
    public static final String PAY_HEALTH = "PAY_HEALTH";//打卡支付标识
    /**
     * PAY_FACTORY and SHARE_VIDEO carry the same comment but hold different strings, so they never
     * match each other.
     */
    public static final String PAY_FACTORY = "PAY_FACTORY";//分享视频标识
    public static final String PAY_ORDER = "PAY_ORDER";//下单拼团商品标识
    public static final String PAY_CLIENT = "PAY_CLIENT";//客户端付费标识
    public static final String PAY_DOCTOR = "PAY_DOCTOR";//医助设置付费标识
    public static final String PAY_DOCTOR_ORDER = "PAY_DOCTOR_ORDER";//医助创建订单付费标识
    public static final String PAY_MEMBER = "PAY_MEMBER";//购买会员标识
    public static final String SHARE_VIDEO = "SHARE_VIDEO";//分享视频标识



}
