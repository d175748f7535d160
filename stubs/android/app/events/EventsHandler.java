/*
 * Stand-in for the handler that Firebase In-App Messaging registers with the analytics connector
 * under "fiam": told the names of analytics events as they fire.
 */
package app.events;

import java.util.Set;

public interface EventsHandler {
    void onEvents(Set set);
}
