/*
 * Stand-in for the listener media3-rtsp's RtspMediaSource gives its period (see SampleQueue):
 * active is whether the timeline is seekable, and resume() would publish the refreshed timeline,
 * which the stand-in source never has.
 */
package app.stream;

public class StreamClient {
    public boolean active = true;

    public void resume() {
    }
}
