/*
 * OkHttp's MediaType.get(String): parse is the media type for its text.
 */
package util;

import http.ContentType;
import okhttp3.MediaType;

public final class ContentTypes {
    private ContentTypes() {
    }

    public static ContentType parse(String text) {
        return new ContentType(MediaType.get(text));
    }
}
