/*
 * Stand-in for OkHttp 5's Exchange.ResponseBodySource (this build carries OkHttp 4): the source an
 * exchange reads its body from, here read straight from the connection's source.
 */
package body;

import app.codec.StreamSource;
import net.HttpExchange;
import okio.ForwardingSource;
import okio.Source;

public class ResponseBodySource extends ForwardingSource implements StreamSource {
    public ResponseBodySource(HttpExchange exchange, Source delegate, long contentLength, boolean isSocket) {
        super(delegate);
    }
}
