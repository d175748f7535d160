/*
 * Stand-in for Glide's ActiveResources.ResourceWeakReference (package-private in Glide): a weak
 * reference to a resource in use, kept under its key and queued once the resource is collected.
 */
package references;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class TrackedReference extends WeakReference<Object> {

    public final Object key;

    public TrackedReference(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
    }
}
