/*
 * Stand-in for Firebase In-App Messaging's AnalyticsEventsManager (not served): triggers holds the
 * analytics event names that campaigns wait for.
 */
package app.inapp.core;

import java.util.HashSet;
import java.util.Set;

public class TriggerRegistry {
    public final Triggers triggers = new Triggers();

    public static class Triggers {
        public final Set<String> events = new HashSet<>();

        public synchronized void update(Set<String> names) {
            events.clear();
            events.addAll(names);
        }
    }
}
