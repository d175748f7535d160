/*
 * Stand-in for media3's MediaCodecUtil.MediaCodecListCompat (package-private in media3) under the
 * names the codec list in TypedBuffer implements: getCodecCount, getCodecInfo (getCodecInfoAt),
 * supportsFeature, requiresFeature and isEnded (secureDecodersExplicit).
 */
package app.source;

import android.media.MediaCodecInfo;

public interface Metadata {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isEnded();

    boolean supportsFeature(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean requiresFeature(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
