/*
 * R8-merged lambda class; kind 2 is the empty "synced" callback that media3-ui's PlayerView adds
 * with a surface to a sync group.
 */
package synclambdas;

public class SyncRunnable implements Runnable {
    public final int kind;

    public SyncRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
