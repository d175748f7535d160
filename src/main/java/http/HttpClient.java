/*
 * OkHttp's OkHttpClient (okhttp3.OkHttpClient) under the name the API client uses; it holds the real
 * client that its calls run on.
 */
package http;

import okhttp3.OkHttpClient;

public class HttpClient {
    public final OkHttpClient client;

    public HttpClient(OkHttpClient client) {
        this.client = client;
    }

    /** OkHttpClient.newBuilder(): a builder that starts from this client's settings. */
    public app.http.HttpClientBuilder newBuilder() {
        return new app.http.HttpClientBuilder(client.newBuilder());
    }
}
