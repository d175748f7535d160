/*
 * Google datatransport's PersistedEvent: a stored event with its row id and transport context.
 */
package eventstore;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import transport.EventRecord;
import transport.TransportTarget;

/**
 * The three getters return the constructor's values unchanged, and the fields are final.
 */
public final class StoredEvent extends PersistedEvent {
    public final long id;
    public final TransportTarget target;
    public final EventRecord event;

    public StoredEvent(long id, TransportTarget target, EventRecord event) {
        this.id = id;
        this.target = target;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        // target is returned where the library expects a TransportContext, which compiles only
        // because TransportTarget is a subtype of it.
        return target;
    }

    @Override
    public EventInternal getEvent() {
        // event is likewise handed out as the library's EventInternal.
        return event;
    }
}
