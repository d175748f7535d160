/*
 * Stand-in for the runnables media3-rtsp's RtspMediaPeriod posts to its handler (see
 * SampleQueue); kind 1 is maybeFinishPrepare, which the stand-in reduces to marking it prepared.
 */
package app.stream;

public class QueueRunnable implements Runnable {
    public final SampleQueue queue;
    public final int kind;

    public QueueRunnable(SampleQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            queue.prepared = true;
        }
    }
}
