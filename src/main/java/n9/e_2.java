/*
 * R8-merged class that plays several library roles, chosen by kind. Kind 28 is OkHttp's
 * MultipartBody.Builder: H is setType, i addFormDataPart and k build. Kind 29 is media3's
 * DefaultDrmSessionManagerProvider, used in the live player's DRM set-up: s is get.
 */
package n9;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;

import jl.x_2;
import jl.z_2;
import okhttp3.MultipartBody;

public class e_2 {
    public final int kind;
    private MultipartBody.Builder multipart;
    private DefaultDrmSessionManagerProvider drmProvider;

    public e_2(int kind) {
        this.kind = kind;
        if (kind == 28) {
            multipart = new MultipartBody.Builder();
        } else if (kind == 29) {
            drmProvider = new DefaultDrmSessionManagerProvider();
        }
    }

    public e_2 H(x_2 type) {
        multipart.setType(type.type);
        return this;
    }

    public e_2 i(String name, String value) {
        multipart.addFormDataPart(name, value);
        return this;
    }

    public z_2 k() {
        return new z_2(multipart.build());
    }

    public DrmSessionManager s(MediaItem mediaItem) {
        return drmProvider.get(mediaItem);
    }
}
