/*
 * Stand-in for media3-ui PlayerView.SurfaceSyncGroupCompatV34 (private in media3): syncGroup is the
 * group that holds a surface change until the next frame is drawn.
 */
package common;

import android.window.SurfaceSyncGroup;

public class SurfaceSyncer {
    public SurfaceSyncGroup syncGroup;
}
