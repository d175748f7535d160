/*
 * Firebase components' OptionalProvider: a provider whose delegate comes later. delegate starts as
 * EMPTY_PROVIDER (no value), handler waits for the real one.
 */
package components;

import providers.ProviderHandler;
import providers.ValueProvider;

public class DeferredProvider implements ValueProvider {
    public static final ValueProvider EMPTY_PROVIDER = () -> null;

    public ProviderHandler handler;
    public volatile ValueProvider delegate;

    public DeferredProvider(ProviderHandler handler, ValueProvider delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
