/*
 * Listens to one transfer stream; source is the SpeedTestHolder whose figures DispatchTask kinds
 * 17 (transfer done) and 18 (progress) report to the speed-test screen.
 */
package stream;

public class StreamListener {

    public final Object source;

    public StreamListener(Object source) {
        this.source = source;
    }
}
