/*
 * Google datatransport's SynchronizationGuard.CriticalSection: work run inside the store's lock.
 */
package guard;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface EventTask extends SynchronizationGuard.CriticalSection<Object> {
}
