// Stand-in for the JAnalytics counting event.
package cn.jiguang.analytics.android.api;

/**
 * Keeps the event id and value.
 */
public class CalculateEvent extends Event {
    public final String eventId;
    public final double eventValue;

    public CalculateEvent(String eventId, double eventValue) {
        this.eventId = eventId;
        this.eventValue = eventValue;
    }
}
