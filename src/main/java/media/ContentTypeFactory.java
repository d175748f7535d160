/*
 * OkHttp's MediaType.Companion, which makes media types from their text.
 */
package media;

import okhttp3.MediaType;

public final class ContentTypeFactory {
    public final MediaType.Companion companion;

    public ContentTypeFactory(MediaType.Companion companion) {
        this.companion = companion;
    }
}
