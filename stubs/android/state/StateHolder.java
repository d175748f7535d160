/*
 * Stand-in for media3's BackgroundThreadStateHandler as TaskRunnable 16 reads it (its fields are
 * private in media3): the state changed on the background thread and the handler that carries
 * each change to the foreground.
 */
package state;

public class StateHolder {
    public Object state;
    public Object foregroundState;
    public final Object handler;

    public StateHolder(Object initialState, Object handler) {
        this.state = initialState;
        this.foregroundState = initialState;
        this.handler = handler;
    }
}
