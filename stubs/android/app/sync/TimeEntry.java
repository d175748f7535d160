/*
 * Stand-in for media3-dash's PlayerEmsgHandler.ManifestExpiryEventInfo (private in media3): key is
 * the manifest publish time carried by the event and value the event time in microseconds.
 */
package app.sync;

public class TimeEntry {
    public final long value;
    public final long key;

    public TimeEntry(long value, long key) {
        this.value = value;
        this.key = key;
    }
}
