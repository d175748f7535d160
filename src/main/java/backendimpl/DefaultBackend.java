/*
 * A real datatransport backend (the CCT backend on this build) as the scheduler calls it: decorate
 * adds the backend's metadata to an event.
 */
package backendimpl;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;

import backends.TransportBackend;

import events.EventData;

public class DefaultBackend implements TransportBackend {
    public final com.google.android.datatransport.runtime.backends.TransportBackend backend;

    public DefaultBackend(com.google.android.datatransport.runtime.backends.TransportBackend backend) {
        this.backend = backend;
    }

    public EventData decorate(EventData event) {
        return new EventData(backend.decorate(event));
    }

    @Override
    public EventInternal decorate(EventInternal event) {
        return backend.decorate(event);
    }

    @Override
    public BackendResponse send(BackendRequest request) {
        return backend.send(request);
    }
}
