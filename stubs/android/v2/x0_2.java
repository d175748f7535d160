/*
 * Stand-in for media3's SampleQueue.SharedSampleMetadata (private in media3) under its R8 name:
 * b is the DRM session reference that is released with the metadata.
 */
package v2;

import androidx.media3.exoplayer.drm.DrmSessionManager;

public class x0_2 {
    public final DrmSessionManager.DrmSessionReference b;

    public x0_2(DrmSessionManager.DrmSessionReference drmSessionReference) {
        this.b = drmSessionReference;
    }
}
