/*
 * OpenTelemetry's Aggregation: how a view aggregates what its instrument records.
 */
package metrics;

public interface AggregationSpec {
}
