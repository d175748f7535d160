/*
 * Lazily creates transport backends by name and caches them, using GridMath to find each factory
 * and the shared Credentials for the context and both clocks.
 */
package app.transport;

import android.content.Context;

import auth.Credentials;

import clock.Clock;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import lookup.GridMath;

public final class BackendRegistry {
    public final HashMap backends;
    public final Credentials components;
    public final GridMath registry;

    public BackendRegistry(Context context, Credentials components) {
        GridMath cctBackendFactory = new GridMath(context, 3);
        HashMap hashMap = new HashMap();
        this.registry = cctBackendFactory;
        this.components = components;
        this.backends = hashMap;
    }

    /**
     * Synchronized, so callers asking for the same name share one instance. A name with no factory
     * returns null and is not cached, so the factory lookup runs again on every such call.
     */
    public final synchronized CategoryActionHandler get(String str) {
        if (backends.containsKey(str)) {
            return (CategoryActionHandler) backends.get(str);
        }

        CctBackendFactory factory = registry.factoryFor(str);

        if (factory == null) return null;
        Credentials credentials = components;

        Context applicationContext = (Context) credentials.context;
        // Each backend gets the credentials' context, both clocks and its own name.
        CategoryActionHandler backend = new CategoryActionHandler(factory.create(
                new ActionItem(applicationContext, (Clock) credentials.systemClock,
                        (Clock) credentials.monotonicClock, str)));

        backends.put(str, backend);
        return backend;
    }
}
