/*
 * Stand-in for media3's SphericalGLSurfaceView as its surface swap (dispatch task 16) reads it;
 * media3 keeps these fields private. y is the current SurfaceTexture, z the Surface made from it
 * and s the listeners told about a new surface.
 */
package c3;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;

public class l_2 {
    public SurfaceTexture y;
    public Surface z;
    public final CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener> s = new CopyOnWriteArrayList<>();
}
