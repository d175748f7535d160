/*
 * OkHttp's Request.Builder (okhttp3.Request.Builder) under the name the API client uses.
 */
package core;

import http.RequestPayload;

public class RequestBuilder {
    public final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilder method(String method, RequestPayload body) {
        builder.method(method, body == null ? null : body.body);
        return this;
    }

    public RequestBuilder get() {
        builder.get();
        return this;
    }

    public RequestBuilder header(String name, String value) {
        builder.header(name, value);
        return this;
    }

    /** Request.Builder.build(), used by the Request constructor. */
    public okhttp3.Request build() {
        return builder.build();
    }
}
