/*
 * Reads the build's distribution channel from the app manifest's meta-data key CHANNEL and caches
 * it in a static field, so later calls return the cached value. A failed lookup, a missing key or
 * an empty value all give "official".
 */
package com.milario.model.helper;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.milario.MApplication;

/**
 * The distribution channel of this build: the manifest meta-data CHANNEL, "official" when unset.
 */
public class ChannelHelper {

    public static final String DEFAULT_CHANNEL = "official";
    /**
     * Null until the first getChannel call. Nothing is synchronized, so two first calls on
     * different threads may both read the manifest, but both store the same value.
     */
    private static String channel;

    public static String getChannel() {
        if (channel == null) {
            String value = null;
            try {
                ApplicationInfo info = MApplication.getAppContext().getPackageManager().getApplicationInfo(
                        MApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null) {
                    Object v = meta.get("CHANNEL");
                    // String.valueOf keeps non-string meta-data usable: an integer channel 123
                    // becomes "123".
                    value = v == null ? null : String.valueOf(v);
                }
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                // Any failure falls through to the default below instead of throwing.
                value = null;
            }
            // Missing and empty both map to DEFAULT_CHANNEL, so the cached value is never null or
            // empty.
            channel = value == null || value.isEmpty() ? DEFAULT_CHANNEL : value;
        }
        return channel;
    }
}
