// Stand-in for the JAnalytics browse (page view) event.
package cn.jiguang.analytics.android.api;

/**
 * Keeps the four constructor values as given.
 */
public class BrowseEvent extends Event {
    public final String browseId;
    public final String browseName;
    public final String browseType;
    public final float browseDuration;

    public BrowseEvent(String browseId, String browseName, String browseType, float browseDuration) {
        this.browseId = browseId;
        this.browseName = browseName;
        this.browseType = browseType;
        this.browseDuration = browseDuration;
    }
}
