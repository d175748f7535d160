/*
 * Stand-in for a media3-hls playlist as dispatch task 6 reads it: E is the URI it was loaded from.
 */
package l2;

import android.net.Uri;

public class j_2 {
    public final Uri E;

    public j_2(Uri uri) {
        this.E = uri;
    }
}
