/*
 * OpenTelemetry's MetricStorageRegistry under its R8 name.
 */
package th;

public class d_2 {
}
