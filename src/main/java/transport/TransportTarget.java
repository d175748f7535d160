/*
 * Google datatransport's TransportContext: the backend name, its extras and the priority.
 */
package transport;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

import encoding.EventPriority;

/**
 * Names where events go by storing the backend name, extras and an EventPriority, and answering
 * TransportContext's getters from them. getPriority unwraps the datatransport Priority held in
 * EventPriority.priority, and getExtras returns the stored array itself.
 */
public class TransportTarget extends TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final EventPriority priority;

    public TransportTarget(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    @Override
    public Priority getPriority() {
        return priority.priority;
    }
}
