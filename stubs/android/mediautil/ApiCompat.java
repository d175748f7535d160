/*
 * The R8 outline of media3-ui PlayerView's Android 14 call: newSurfaceSyncGroup makes the surface
 * sync group under PlayerView's name.
 */
package mediautil;

import android.window.SurfaceSyncGroup;

public final class ApiCompat {
    private ApiCompat() {
    }

    public static SurfaceSyncGroup newSurfaceSyncGroup() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }
}
