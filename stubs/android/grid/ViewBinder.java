/*
 * Stand-in for the binder of an unknown grid library (MultiTaskRunnable2 kind 21): host.state is
 * the grid's state.
 */
package grid;

public class ViewBinder {
    public final Host host = new Host();

    /** What the binder works for. */
    public static class Host {
        public Object state;
    }
}
