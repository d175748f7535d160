/*
 * Stand-in for OkHttp 5's Exchange.RequestBodySink (this build carries OkHttp 4): the sink an
 * exchange writes its body to, here passed straight to the connection's sink.
 */
package body;

import app.codec.StreamSink;
import net.HttpExchange;
import okio.ForwardingSink;
import okio.Sink;

public class RequestBodySink extends ForwardingSink implements StreamSink {
    public RequestBodySink(HttpExchange exchange, Sink delegate, long contentLength, boolean isSocket) {
        super(delegate);
    }
}
