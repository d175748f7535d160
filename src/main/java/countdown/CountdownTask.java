/*
 * A task that completes after a number of ticks. DispatchRunnable kind 4 is one tick: under
 * monitor, unless cancelled, it lowers remaining by one, completes the task at 0 and fails it
 * when a tick comes after that.
 */
package countdown;

public abstract class CountdownTask {

    public final Object monitor = new Object();
    public boolean cancelled;
    public int remaining;

    protected CountdownTask(int remaining) {
        this.remaining = remaining;
    }

    public abstract void complete();

    public abstract void fail(Exception error);
}
