/*
 * OkHttp's RequestBody under the name the API client uses.
 */
package http;

import okhttp3.RequestBody;

public class RequestPayload {
    public final RequestBody body;

    public RequestPayload(RequestBody body) {
        this.body = body;
    }
}
