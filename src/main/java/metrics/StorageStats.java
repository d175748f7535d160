/*
 * Google datatransport's StorageMetrics: the store's size and its limit in bytes.
 */
package metrics;

import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;

public final class StorageStats {
    public final StorageMetrics metrics;

    public StorageStats(long currentBytes, long maxBytes) {
        this.metrics = StorageMetrics.newBuilder().setCurrentCacheSizeBytes(currentBytes).setMaxCacheSizeBytes(maxBytes).build();
    }
}
