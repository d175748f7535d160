/*
 * OpenTelemetry's write-side MultiWritableMetricStorage: record hands a value to each storage.
 */
package metrics;

import java.util.List;

public class Aggregator {
    public final List<Aggregator> storages;

    public Aggregator(List storages) {
        this.storages = storages;
    }

    public void record(double value, kf.d_2 attributes, uf.a_2 context) {
        for (Aggregator storage : storages) {
            storage.record(value, attributes, context);
        }
    }
}
