/*
 * Google datatransport's ClientMetrics: time window, dropped events per transport, storage and the
 * app's package name.
 */
package metrics;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

import java.util.List;

public final class EventMetrics {
    public final ClientMetrics metrics;

    public EventMetrics(GlobalLogState window, List<EventBatch> batches, StorageSummary storage, String appNamespace) {
        ClientMetrics.Builder builder = ClientMetrics.newBuilder().setWindow(window.window)
                .setGlobalMetrics(storage.metrics).setAppNamespace(appNamespace);
        for (EventBatch batch : batches) {
            builder.addLogSourceMetrics(batch.metrics);
        }
        this.metrics = builder.build();
    }
}
