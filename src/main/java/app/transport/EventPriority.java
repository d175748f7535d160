/*
 * Google datatransport's Priority (com.google.android.datatransport.Priority) under the name the
 * event sender uses.
 */
package app.transport;

import com.google.android.datatransport.Priority;

public final class EventPriority {
    public static final EventPriority DEFAULT = new EventPriority(Priority.DEFAULT);

    public final Priority priority;

    private EventPriority(Priority priority) {
        this.priority = priority;
    }
}
