/*
 * Stand-in for media3-hls's DefaultHlsPlaylistTracker.MediaPlaylistBundle (private in media3):
 * one media playlist that is reloaded. A is whether a load is pending; c asks for a reload of the
 * bundle's own URI and d loads the given URI now, through the loader the bundle was made with.
 */
package m2;

import android.net.Uri;

public class b_2 {
    private final Uri playlistUrl;
    private final Loader loader;
    public boolean A;

    public b_2(Uri playlistUrl, Loader loader) {
        this.playlistUrl = playlistUrl;
        this.loader = loader;
    }

    public void c(boolean allowDeltaUpdates) {
        A = true;
        d(playlistUrl);
    }

    public void d(Uri uri) {
        A = false;
        loader.load(uri);
    }

    /** Starts loading one playlist. */
    public interface Loader {
        void load(Uri uri);
    }
}
