/*
 * OkHttp's RealCall (okhttp3.internal.connection.RealCall) under the name the API client uses:
 * execute() runs the request and wraps the reply.
 */
package call;

import java.io.IOException;
import java.io.UncheckedIOException;

import core.Request;
import http.HttpClient;
import http.HttpResponse;
import okhttp3.Call;
import okhttp3.internal.connection.RealCall;

public class NetworkCall {
    public final Call call;

    public NetworkCall(HttpClient client, Request request, boolean forWebSocket) {
        this.call = new RealCall(client.client, request.request, forWebSocket);
    }

    /** A failure reaches the caller unchecked, with the message of OkHttp's IOException. */
    public HttpResponse execute() {
        try {
            return new HttpResponse(call.execute());
        } catch (IOException e) {
            throw new UncheckedIOException(e.getMessage(), e);
        }
    }
}
