/*
 * Stand-in for media3's ListenerSet.ListenerHolder (private in media3), as the queued-event task
 * (MultiTaskRunnable default) reads it: listener, the flags of the events it got, whether they
 * changed and whether it was released.
 */
package mediautil;

import androidx.media3.common.FlagSet;

public class ListenerHolder {
    public final Object listener;
    public FlagSet.Builder flags = new FlagSet.Builder();
    public boolean flagsChanged;
    public boolean released;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
