/*
 * Stand-in for the server of an unknown network server library as its stop step
 * (MultiTaskRunnable2 kind 14) reads it: running, and the event loop whose shutdown gives a
 * promise.
 */
package netserver;

import netfuture.NetPromise;

public class NetServer {
    public boolean running;
    public EventLoop eventLoop;

    /** The server's event loop. */
    public interface EventLoop {
        NetPromise shutdown();
    }
}
