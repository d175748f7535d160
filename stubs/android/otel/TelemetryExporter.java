/*
 * Stand-in for OneSignal's OpenTelemetry exporter (com.onesignal:otel); no telemetry leaves this
 * build.
 */
package otel;

public class TelemetryExporter {
}
