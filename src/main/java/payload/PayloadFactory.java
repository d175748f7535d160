/*
 * OkHttp's RequestBody.create(String, MediaType): the text as a request body of that type.
 */
package payload;

import http.ContentType;
import http.RequestPayload;
import okhttp3.RequestBody;

public final class PayloadFactory {
    private PayloadFactory() {
    }

    public static RequestPayload create(String content, ContentType type) {
        return new RequestPayload(RequestBody.create(content, type == null ? null : type.type));
    }
}
