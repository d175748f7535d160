/*
 * Stand-in for media3-rtsp's RtpLoadInfo (see SampleQueue): the loadable of one selected track.
 */
package app.stream;

public class LoadInfo {
    public final MediaLoadable loadable;

    public LoadInfo(MediaLoadable loadable) {
        this.loadable = loadable;
    }
}
