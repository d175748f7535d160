/*
 * Stand-in for media3's MediaSourceList.ForwardingEventListener (private in media3) as the DRM
 * event task (MultiTaskRunnable 4) reads it: owner is the playlist whose eventHandler gets the
 * events (an analytics.AnalyticsDispatcher).
 */
package playback;

public class ForwardingListener {
    public final Owner owner;

    public ForwardingListener(Object eventHandler) {
        this.owner = new Owner(eventHandler);
    }

    /** The playlist side: where the forwarded events go. */
    public static class Owner {
        public final Object eventHandler;

        public Owner(Object eventHandler) {
            this.eventHandler = eventHandler;
        }
    }
}
