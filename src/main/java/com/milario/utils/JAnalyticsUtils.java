package com.milario.utils;

import android.content.Context;

import java.util.Map;

import cn.jiguang.analytics.android.api.BrowseEvent;
import cn.jiguang.analytics.android.api.CalculateEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

/**
 * Sends the app's statistics events to JAnalytics.
 */
public class JAnalyticsUtils {

    /**
     * A page view of the given duration in seconds, with optional extra values.
     */
    public static void onBrowseEvent(Context context, String browseId, String browseName, String browseType,
                                     float browseDuration, Map<String, String> extra) {
        BrowseEvent event = new BrowseEvent(browseId, browseName, browseType, browseDuration);
        event.addExtMap(extra);
        JAnalyticsInterface.onEvent(context, event);
    }

    public static void onCalculateEvent(Context context, String eventId, double value) {
        JAnalyticsInterface.onEvent(context, new CalculateEvent(eventId, value));
    }

    /**
     * A counted event that also names the goods it concerns.
     */
    public static void onCalculateEvent(Context context, String eventId, double value, String name) {
        CalculateEvent event = new CalculateEvent(eventId, value);
        event.addKeyValue("name", name);
        JAnalyticsInterface.onEvent(context, event);
    }
}
