/*
 * OkHttp's Response, as the update download names it: successful is isSuccessful().
 */
package app.http;

import java.io.Closeable;

import okhttp3.Response;

public class HttpResponse implements Closeable {
    public final Response response;
    public final boolean successful;
    public final ResponseBody body;

    public HttpResponse(Response response) {
        this.response = response;
        // Read once here: true for HTTP status codes 200 to 299.
        this.successful = response.isSuccessful();
        // Null when OkHttp gives no body, so callers must check it before reading contentLength or
        // source.
        this.body = response.body() == null ? null : new ResponseBody(response.body());
    }

    @Override
    public void close() {
        response.close();
    }
}
