/*
 * OpenTelemetry's View: aggregation is how its instrument's values are aggregated.
 */
package metrics;

public class MetricView {
    public final AggregationSpec aggregation;

    public MetricView(AggregationSpec aggregation) {
        this.aggregation = aggregation;
    }
}
