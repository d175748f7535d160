/*
 * Google datatransport's EventInternal: one event with its transport name, times, payload, code
 * and metadata.
 */
package transport;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;

import java.util.Map;

/**
 * Carries one datatransport event as six fields set once in the constructor and handed back
 * unchanged through EventInternal's getters. getEncodedPayload returns the EncodedPayload that
 * EventPayload built from its encoding and bytes, not the EventPayload itself. getAutoMetadata
 * returns the stored map, so later changes to that map show through. No field is checked for null,
 * and a null payload makes getEncodedPayload throw a NullPointerException.
 */
public class EventRecord extends EventInternal {
    public final String transportName;
    public final Integer code;
    public final EventPayload payload;
    public final long timestampMs;
    public final long uptimeMs;
    public final Map<String, String> metadata;

    public EventRecord(String transportName, Integer code, EventPayload payload, long timestampMs, long uptimeMs,
            Map<String, String> metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.timestampMs = timestampMs;
        this.uptimeMs = uptimeMs;
        this.metadata = metadata;
    }

    @Override
    public String getTransportName() {
        return transportName;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public EncodedPayload getEncodedPayload() {
        return payload.payload;
    }

    @Override
    public long getEventMillis() {
        return timestampMs;
    }

    @Override
    public long getUptimeMillis() {
        return uptimeMs;
    }

    @Override
    protected Map<String, String> getAutoMetadata() {
        return metadata;
    }
}
