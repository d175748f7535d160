/*
 * Stand-in for Firebase Analytics' AnalyticsConnector (not served): listeners holds the event
 * handlers registered under an origin such as "fiam".
 */
package app.analytics;

import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnector {
    public final ConcurrentHashMap<String, Object> listeners = new ConcurrentHashMap<>();
}
