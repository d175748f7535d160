/*
 * Google datatransport's Clock (com.google.android.datatransport.runtime.time.Clock): getTime.
 */
package clock;

public interface Clock extends com.google.android.datatransport.runtime.time.Clock {
}
