/*
 * OkHttp's RealCall, as the download service names it: enqueue runs the request on OkHttp's
 * dispatcher and reports to the callback.
 */
package network;

import httpclient.HttpClient;
import okhttp3.Callback;
import okhttp3.internal.connection.RealCall;
import request.Request;

public class NetworkCall {
    public final RealCall call;

    public NetworkCall(HttpClient client, Request request, boolean forWebSocket) {
        this.call = new RealCall(client.client, request.request, forWebSocket);
    }

    public void enqueue(Callback callback) {
        call.enqueue(callback);
    }
}
