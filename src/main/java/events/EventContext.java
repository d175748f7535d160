/*
 * Google datatransport's TransportContext as the scheduler hands it on.
 */
package events;

import encoding.EventPriority;

import transport.TransportTarget;

public class EventContext extends TransportTarget {
    public EventContext(String backendName, byte[] extras, EventPriority priority) {
        super(backendName, extras, priority);
    }
}
