/*
 * OpenTelemetry's ThrottlingLogger (io.opentelemetry.sdk.internal.ThrottlingLogger) under its R8
 * name: a logs a message at most at the throttled rate.
 */
package gh;

import java.util.logging.Level;
import java.util.logging.Logger;

import io.opentelemetry.sdk.internal.ThrottlingLogger;

public class n_2 {
    private final ThrottlingLogger logger;

    public n_2(Logger logger) {
        this.logger = new ThrottlingLogger(logger);
    }

    public void a(Level level, String message, Throwable throwable) {
        logger.log(level, message, throwable);
    }
}
