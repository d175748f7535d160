/*
 * Ordered log severities from NONE (ordinal 0) to VERBOSE (6), looked up by ordinal or by name in
 * any case.
 */
package app.logging

import java.util.Locale

/**
 * Log level
 */
enum class LogLevel {
    NONE,
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE;

    companion object {
        @JvmStatic
        fun fromInt(level:Int): LogLevel {
            return LogLevel.values().get(level)
        }

        @JvmStatic
        fun fromString(leve: String?): LogLevel? {
            return try {
                // A null name returns null early, and an unknown name is caught and also gives
                // null, so "warn" gives WARN.
                valueOf(leve?.uppercase(Locale.ROOT) ?: return null)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
