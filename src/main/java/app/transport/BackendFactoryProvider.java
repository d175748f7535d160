/*
 * Supplies objects by kind: every kind except 0 hands back its stored source unchanged, while kind
 * 0 builds new Credentials, with two clocks, on each call from the Context held by another
 * BackendFactoryProvider.
 */
package app.transport;

import android.content.Context;

import app.media.AppInitializer;

import app.registry.Crypto;

import auth.Credentials;

import inject.Provider;

public final class BackendFactoryProvider implements Provider {
    public final int kind;
    public final Object source;

    public BackendFactoryProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // Kind 0 needs source to be a BackendFactoryProvider whose own source is a
                // Context, or the casts throw ClassCastException.
                Context applicationContext = (Context) ((BackendFactoryProvider) source).source;
                AppInitializer systemClock = new AppInitializer(21);
                Crypto monotonicClock = new Crypto(20);
                return new Credentials(applicationContext, systemClock, monotonicClock, 2);
            default:
                return source;
        }
    }
}
