/*
 * Google datatransport's ClientMetrics.Builder as the event store fills it.
 */
package common;

import java.util.ArrayList;

import metrics.EventBatch;
import metrics.GlobalLogState;
import metrics.StorageSummary;

public final class MetricsBuilder {
    public final ArrayList<EventBatch> batches = new ArrayList<>();
    public GlobalLogState globalState;
    public StorageSummary storage;
    public String packageName;
}
