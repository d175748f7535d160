/*
 * Stand-in for a media3-session legacy stub task (private in media3) under the name
 * MultiTaskRunnable2 uses: the stub it belongs to and which of its tasks it is.
 */
package session;

public class SessionTask {
    public final SessionStub stub;
    public final int kind;

    public SessionTask(SessionStub stub, int kind) {
        this.stub = stub;
        this.kind = kind;
    }
}
