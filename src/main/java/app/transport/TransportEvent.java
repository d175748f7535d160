/*
 * Google datatransport's Event (com.google.android.datatransport.Event): an optional code, the
 * payload and its priority; product data is not carried by this transport-api.
 */
package app.transport;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;

public final class TransportEvent {
    public final Event<Object> event;

    public TransportEvent(Integer code, Object payload, EventPriority priority, Object productData) {
        Priority p = priority.priority;
        if (p == Priority.VERY_LOW) {
            event = code == null ? Event.ofTelemetry(payload) : Event.ofTelemetry(code, payload);
        } else if (p == Priority.HIGHEST) {
            event = code == null ? Event.ofUrgent(payload) : Event.ofUrgent(code, payload);
        } else {
            event = code == null ? Event.ofData(payload) : Event.ofData(code, payload);
        }
    }
}
