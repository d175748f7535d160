/*
 * Stand-in for media3's MediaCodecUtil.MediaCodecListCompat (package-private in media3): the list
 * of the device's codecs, with their count, each codec's info, whether secure decoders are listed
 * separately and whether a feature is supported or required.
 */
package codecs;

import android.media.MediaCodecInfo;

public interface CodecSelector {
    int codecCount();

    MediaCodecInfo codecInfoAt(int index);

    boolean secureDecodersExplicit();

    boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
