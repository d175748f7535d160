/*
 * OkHttp's OkHttpClient under the name the sign-in screens share: the same client as HttpClient.
 */
package http;

import okhttp3.OkHttpClient;

public class RequestClient extends HttpClient {
    public RequestClient(OkHttpClient client) {
        super(client);
    }
}
