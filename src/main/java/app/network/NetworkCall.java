/*
 * OkHttp's RealCall, as the update download names it: execute() runs the request, cancel() stops it.
 */
package app.network;

import java.io.IOException;

import app.http.HttpClient;
import app.http.HttpResponse;
import app.request.Request;
import okhttp3.Call;
import okhttp3.internal.connection.RealCall;

public class NetworkCall {
    public final Call call;

    public NetworkCall(HttpClient client, Request request, boolean forWebSocket) {
        this.call = new RealCall(client.client, request.request, forWebSocket);
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(call.execute());
    }

    public void cancel() {
        call.cancel();
    }
}
