/*
 * Stand-in for the owner of media3-hls's DefaultHlsPlaylistTracker (private in media3): t is the
 * tracker, whose v keeps one playlist bundle per playlist URI.
 */
package l2;

import android.net.Uri;

import java.util.HashMap;

public class k {
    public final Tracker t = new Tracker();

    /** The playlist tracker's bundles by URI. */
    public static class Tracker {
        public final HashMap<Uri, m2.b_2> v = new HashMap<>();
    }
}
