/*
 * A backend that the registry made and caches, under the name BackendRegistry uses.
 */
package app.transport;

import backendimpl.DefaultBackend;

import com.google.android.datatransport.runtime.backends.TransportBackend;

public final class CategoryActionHandler extends DefaultBackend {
    public CategoryActionHandler(TransportBackend backend) {
        super(backend);
    }
}
