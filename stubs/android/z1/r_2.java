/*
 * Stand-in for media3's NetworkTypeObserver listener holder task (ActionRunnable 23) under its R8
 * name; media3 keeps it private. a holds the listener weakly and c is the observer whose network
 * type is passed on.
 */
package z1;

import androidx.media3.common.util.NetworkTypeObserver;

import java.lang.ref.WeakReference;

public class r_2 {
    public final WeakReference<Object> a;
    public final NetworkTypeObserver c;

    public r_2(Object listener, NetworkTypeObserver observer) {
        this.a = new WeakReference<>(listener);
        this.c = observer;
    }
}
