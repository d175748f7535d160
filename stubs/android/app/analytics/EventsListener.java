/*
 * Stand-in for Firebase Analytics' connector listener: told which analytics events fired.
 */
package app.analytics;

import java.util.Set;

public interface EventsListener {
    void onEventsFired(Set set);
}
