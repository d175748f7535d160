/*
 * OpenTelemetry's CompletableResultCode (io.opentelemetry.sdk.common.CompletableResultCode) with its
 * lock and failure open to readers: complete is succeed, fail failExceptionally, isSuccessful
 * isSuccess.
 */
package export;

import io.opentelemetry.sdk.common.CompletableResultCode;

public class ExportResult {
    public final CompletableResultCode code;
    public final Object lock = new Object();
    public Throwable failure;

    public ExportResult(CompletableResultCode code) {
        this.code = code;
    }

    public boolean isSuccessful() {
        return code.isSuccess();
    }

    public boolean isSuccess() {
        return code.isSuccess();
    }

    public ExportResult complete() {
        code.succeed();
        return this;
    }

    public ExportResult fail(Throwable throwable) {
        synchronized (lock) {
            failure = throwable;
        }
        code.failExceptionally(throwable);
        return this;
    }
}
