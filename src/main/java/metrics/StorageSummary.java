/*
 * Google datatransport's GlobalMetrics: the storage figures of the event store.
 */
package metrics;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;

public final class StorageSummary {
    public final GlobalMetrics metrics;

    public StorageSummary(StorageStats storage) {
        this.metrics = GlobalMetrics.newBuilder().setStorageMetrics(storage.metrics).build();
    }
}
