/*
 * Google datatransport's Priority (com.google.android.datatransport.Priority) as the event store
 * reads it from a transport context.
 */
package encoding;

import com.google.android.datatransport.Priority;

public class EventPriority {
    public final Priority priority;

    public EventPriority(Priority priority) {
        this.priority = priority;
    }

    @Override
    public String toString() {
        return priority.toString();
    }
}
