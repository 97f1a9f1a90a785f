package com.milario.common.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Base URLs of the app's servers, the form body builder and small network helpers.
 * Every base URL is read from one setting, the system property {@code milario.backend}.
 */
public class NetUtils {

    /**
     * System property that points every base URL at one backend.
     */
    public static final String BACKEND_PROPERTY = "milario.backend";
    private static final String DEFAULT_BACKEND = "http://127.0.0.1:8080/";

    private static String backend() {
        String url = System.getProperty(BACKEND_PROPERTY, DEFAULT_BACKEND);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * 商城
     */
    public static String getBaseUrl() {
        return backend() + "shop/";
    }

    /**
     * 修理厂、经纪人
     */
    public static String getBaseBrokerUrl() {
        return backend() + "broker/";
    }

    /**
     * 车主
     */
    public static String getClientBaseUrl() {
        return backend() + "client/";
    }

    public static String getBaseHuoUrl() {
        return backend() + "huo/";
    }

    public static String getBaseHuoJavaUrl() {
        return backend() + "huojava/";
    }

    /**
     * 问诊
     */
    public static String getBaseDoctorUrl() {
        return backend() + "doctor/";
    }

    /**
     * Prefix of the broker/client images stored by key.
     */
    public static String getBaseBrokerImgUrl() {
        return backend() + "brokerimg/";
    }

    /**
     * Prefix of the shop images stored by key.
     */
    public static String getBaseImgUrlPre() {
        return backend() + "img/";
    }

    /**
     * The Qiniu upload settings every UploadManager is made with: Qiniu's own upload hosts, unless
     * the system property milario.qiniu names another upload host (host:port/path, over http).
     */
    public static Configuration qiniuConfig() {
        String host = System.getProperty("milario.qiniu");
        return new Configuration.Builder().zone(host == null ? null : new FixedZone(new String[]{host})).build();
    }

    public static String getBaseDoctorKey() {
        return "YOUR_DOCTOR_APP_KEY";
    }

    public static String getBaseDoctorSecret() {
        return "YOUR_DOCTOR_APP_SECRET";
    }

    public static String getBaseDoctorVersion() {
        return "1.0";
    }

    public static String getBaseDoctorCode() {
        return "YOUR_DOCTOR_PACKAGE_CODE";
    }

    /**
     * 时间戳 格式 yyyyMMddHHmmss
     */
    public static String getTimeStamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * The form body: each key and value URL-encoded, joined as k=v&k=v. Null values are sent empty.
     */
    public static String encrypt(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                appendPair(sb, entry.getKey(), entry.getValue());
            }
        }
        return sb.toString();
    }

    /**
     * As {@link #encrypt(Map)}, followed by key[]=item for each item of the list (PHP array form).
     */
    public static String encrypt(Map<String, String> map, String key, List<String> list) {
        StringBuilder sb = new StringBuilder(encrypt(map));
        if (list != null) {
            for (String item : list) {
                sb.append(sb.length() > 0 ? "&" : "").append(encode(key)).append("[]=").append(encode(item));
            }
        }
        return sb.toString();
    }

    private static void appendPair(StringBuilder sb, String key, String value) {
        if (key == null) {
            return;
        }
        if (sb.length() > 0) {
            sb.append('&');
        }
        sb.append(encode(key)).append('=').append(encode(value));
    }

    private static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    public static boolean isNetworkReachable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
