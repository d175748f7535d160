/*
 * Stand-in for Glide's ActiveResources (package-private in Glide): the resources in use, each
 * held by a TrackedReference on referenceQueue. DispatchTask's last kind drains that queue on its
 * own thread and hands each cleared reference to onReferenceCleared, which forgets its key.
 */
package references;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

public class ActiveResources {

    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Map<Object, TrackedReference> activeResources = new HashMap<>();

    public synchronized void onReferenceCleared(TrackedReference reference) {
        activeResources.remove(reference.key, reference);
    }
}
