/*
 * OpenTelemetry's CompletableResultCode, as the OneSignal export log names it.
 */
package telemetry;

import io.opentelemetry.sdk.common.CompletableResultCode;

public class ExportResult extends export.ExportResult {
    public ExportResult(CompletableResultCode code) {
        super(code);
    }
}
