/*
 * media3's Loader under a readable name, for its retry decisions RETRY and DONT_RETRY.
 */
package app.loader;

import androidx.media3.exoplayer.upstream.Loader;

public final class LoadRunner {
    public static final Loader.LoadErrorAction RETRY = Loader.RETRY;
    public static final Loader.LoadErrorAction DONT_RETRY = Loader.DONT_RETRY;

    private LoadRunner() {
    }
}
