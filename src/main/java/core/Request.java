/*
 * OkHttp's Request (okhttp3.Request), made from its builder as OkHttp 5's Request(Builder) does.
 */
package core;

public class Request {
    public final okhttp3.Request request;

    public Request(RequestBuilder builder) {
        this.request = builder.build();
    }
}
