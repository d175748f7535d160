/*
 * Stand-in for media3-rtsp's RtspUdpUnsupportedTransportException (see SampleQueue): the server
 * refused RTP over UDP, so the period retries over TCP.
 */
package app.stream;

public class TransportException extends androidx.datastore.preferences.protobuf.k {
    public TransportException(String message) {
        super(message);
    }
}
