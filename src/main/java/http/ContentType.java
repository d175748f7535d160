/*
 * OkHttp's MediaType under the name the API client uses; FACTORY is MediaType.Companion.
 */
package http;

import media.ContentTypeFactory;

public class ContentType extends app.http.MediaType {
    public static final ContentTypeFactory FACTORY = new ContentTypeFactory(okhttp3.MediaType.Companion);

    public ContentType(okhttp3.MediaType type) {
        super(type);
    }
}
