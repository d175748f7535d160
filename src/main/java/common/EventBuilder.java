/*
 * Google datatransport's EventInternal.Builder: the fields of one event, made into an EventRecord
 * by build.
 */
package common;

import java.util.Map;

import transport.EventPayload;
import transport.EventRecord;

public final class EventBuilder {
    public final int kind;
    public String transportName;
    public Integer code;
    public EventPayload payload;
    public long timestampMs;
    public long uptimeMs;
    public Map<String, String> metadata;

    public EventBuilder(int kind) {
        this.kind = kind;
    }

    public EventRecord build() {
        return new EventRecord(transportName, code, payload, timestampMs, uptimeMs, metadata);
    }
}
