/*
 * Stand-in for the R8-merged lambda of media3's BackgroundThreadStateHandler (kind 1): it carries
 * a new state to the holder's foreground copy.
 */
package playback;

import state.StateHolder;

public class StateUpdate implements Runnable {
    private final StateHolder holder;
    private final Object state;
    public final int kind;

    public StateUpdate(StateHolder holder, Object state, int kind) {
        this.holder = holder;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.foregroundState = state;
    }
}
