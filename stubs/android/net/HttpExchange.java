/*
 * Stand-in for OkHttp 5's Exchange (this build carries OkHttp 4): one request and response on a
 * connection, with the codec that carries them.
 */
package net;

import http.HttpCodec;

public class HttpExchange {
    public final HttpCodec codec;

    public HttpExchange(HttpCodec codec) {
        this.codec = codec;
    }
}
