/*
 * Google datatransport's TransportBackend under the name the scheduler uses.
 */
package backends;

public interface TransportBackend extends com.google.android.datatransport.runtime.backends.TransportBackend {
}
