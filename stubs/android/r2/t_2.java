/*
 * Stand-in for media3-rtsp's RtspUdpUnsupportedTransportException under its R8 name.
 */
package r2;

public class t_2 extends androidx.datastore.preferences.protobuf.k {
    public t_2(String message) {
        super(message);
    }
}
