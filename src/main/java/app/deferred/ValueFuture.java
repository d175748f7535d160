/*
 * Firebase's Provider (com.google.firebase.inject.Provider), as the in-app messaging binding names it.
 */
package app.deferred;

import com.google.firebase.inject.Provider;

public interface ValueFuture extends Provider<Object> {
}
