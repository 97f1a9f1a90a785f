// Stand-in for the JAnalytics SDK: there is no analytics service here, so events go nowhere.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onEvent(Context context, Event event) {
    }
}
