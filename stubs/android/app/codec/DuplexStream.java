/*
 * Stand-in for OkHttp 5's two-way socket stream (this build carries OkHttp 4): its source, its
 * sink, and cancel.
 */
package app.codec;

public interface DuplexStream {
    StreamSource source();

    StreamSink sink();

    void cancel();
}
