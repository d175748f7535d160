/*
 * Stand-in for media3-rtsp's RtspUdpUnsupportedTransportException under its R8 name
 * (app.stream.TransportException).
 */
package r2;

public class t_2 extends app.stream.TransportException {
    public t_2(String message) {
        super(message);
    }
}
