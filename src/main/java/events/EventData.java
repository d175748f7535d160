/*
 * Google datatransport's EventInternal as the scheduler hands it on; the second constructor takes
 * the event that a real backend decorated.
 */
package events;

import com.google.android.datatransport.runtime.EventInternal;

import encoding.PayloadEncoding;

import java.util.Map;

import transport.EventPayload;
import transport.EventRecord;

public class EventData extends EventRecord {
    public EventData(String transportName, Integer code, EventPayload payload, long timestampMs, long uptimeMs,
            Map<String, String> metadata) {
        super(transportName, code, payload, timestampMs, uptimeMs, metadata);
    }

    public EventData(EventInternal event) {
        this(event.getTransportName(), event.getCode(),
                new EventPayload(new PayloadEncoding(event.getEncodedPayload().getEncoding().getName()),
                        event.getEncodedPayload().getBytes()),
                event.getEventMillis(), event.getUptimeMillis(), event.getMetadata());
    }
}
