/*
 * OkHttp's Dispatcher under its short name: a is maxRequests, which l(...) and o() hand to the real
 * dispatcher (setMaxRequests promotes and runs the calls that now fit).
 */
package a6;

import okhttp3.Dispatcher;

public class g_2 {
    public final Dispatcher dispatcher = new Dispatcher();
    public int a = 64;

    public static void l(g_2 dispatcher, Object enqueued, Object finished, Object finishedAsync, int mask) {
        dispatcher.o();
    }

    public void o() {
        dispatcher.setMaxRequests(a);
    }
}
