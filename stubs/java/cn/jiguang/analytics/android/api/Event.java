// Stand-in for the JAnalytics event base: its key-value extras.
package cn.jiguang.analytics.android.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects extras; a null map adds nothing.
 */
public abstract class Event {
    protected final Map<String, String> extra = new HashMap<>();

    public Event addKeyValue(String key, String value) {
        extra.put(key, value);
        return this;
    }

    public Event addExtMap(Map<String, String> map) {
        if (map != null) {
            extra.putAll(map);
        }
        return this;
    }
}
