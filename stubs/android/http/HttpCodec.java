/*
 * Stand-in for OkHttp 5's ExchangeCodec (this build carries OkHttp 4): the connection whose streams
 * an upgraded exchange takes over, and cancel.
 */
package http;

import app.codec.DuplexStream;

public interface HttpCodec {
    DuplexStream connection();

    void cancel();
}
