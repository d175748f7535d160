/*
 * Pairs a log level with its message text as an immutable value.
 */
package app.logging

data class OneSignalLogEvent (
    val level: LogLevel,
    val entry: String
)
