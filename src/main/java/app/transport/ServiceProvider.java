/*
 * Provider whose kind picks what get() builds: kind 0 a BackendRegistry, any other kind an
 * EventStore. Every call builds a new object, so each registry starts with an empty backend cache.
 */
package app.transport;

import android.content.Context;

import app.media.AppInitializer;

import app.registry.Crypto;

import auth.Credentials;

import inject.Provider;

import provision.Supplier;

import store.Schema;

public final class ServiceProvider implements Provider {
    public final int kind;
    public final Supplier provider;
    public final Supplier otherProvider;

    public ServiceProvider(Supplier provider, Supplier otherProvider, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.otherProvider = otherProvider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // Kind 0 needs both suppliers to be BackendFactoryProvider instances, the first
                // holding the Context and the second building Credentials.
                Context applicationContext = (Context) ((BackendFactoryProvider) provider).source;
                Credentials credentials = (Credentials) ((BackendFactoryProvider) otherProvider).get();
                return new BackendRegistry(applicationContext, credentials);
            default:
                AppInitializer initializer = new AppInitializer(21);
                Crypto crypto = new Crypto(20);
                Schema schema = (Schema) provider.get();
                // The second supplier goes to the store as a supplier, without being called here.
                return new store.EventStore(initializer, crypto, store.StoreConfig.DEFAULT, schema, otherProvider);
        }
    }
}
