/*
 * Stand-in for media3-rtsp's RtspRequest under its R8 name: b is the method and c the headers.
 */
package r2;

import android.net.Uri;

public class z_2 {
    public final Uri uri;
    public final int b;
    public final n_2 c;

    public z_2(Uri uri, int method, n_2 headers) {
        this.uri = uri;
        this.b = method;
        this.c = headers;
    }
}
