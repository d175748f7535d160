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

    /**
     * DispatchTask kind 19: an event of the stream with its state. The speed test takes its
     * figures from source (kinds 17 and 18), so an event changes nothing here.
     */
    public void onEvent(Object state, Object event) {
    }
}
