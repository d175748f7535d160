/*
 * Firebase's Deferred.DeferredHandler: handle is told the provider once it is available.
 */
package providers;

import com.google.firebase.inject.Deferred;

public interface ProviderHandler extends Deferred.DeferredHandler<Object> {
}
