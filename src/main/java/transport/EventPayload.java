/*
 * Google datatransport's EncodedPayload: the encoding and the bytes of one event.
 */
package transport;

import com.google.android.datatransport.runtime.EncodedPayload;

import encoding.PayloadEncoding;

public class EventPayload {
    public final PayloadEncoding encoding;
    public final byte[] bytes;
    public final EncodedPayload payload;

    public EventPayload(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
        this.payload = new EncodedPayload(encoding.encoding, bytes);
    }
}
