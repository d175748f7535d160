/*
 * Firebase's Deferred.DeferredHandler under the in-app messaging binding's name: handle is
 * bindSupplier.
 */
package app.deferred;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public interface ProviderHandler extends Deferred.DeferredHandler<Object> {
    void bindSupplier(ValueFuture future);

    @Override
    default void handle(Provider<Object> provider) {
        bindSupplier(provider::get);
    }
}
