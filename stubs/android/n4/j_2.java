/*
 * Stand-in for media3-session's IMediaController.Stub.Proxy (package-private in media3) under its
 * R8 name: s is the controller's binder.
 */
package n4;

import android.os.IBinder;

public abstract class j_2 implements k {
    public IBinder s;
}
