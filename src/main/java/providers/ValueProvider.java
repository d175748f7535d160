/*
 * Firebase's Provider (com.google.firebase.inject.Provider) of a component value.
 */
package providers;

import com.google.firebase.inject.Provider;

public interface ValueProvider extends Provider<Object> {
}
