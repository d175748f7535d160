/*
 * Stand-in for media3-rtsp's RtspMediaPeriod.RtspLoaderWrapper: renderer is the sample queue of
 * one track and trackIndex (media3's canceled flag) whether its loading has finished.
 */
package app.stream;

import app.source.Renderer;

public class SampleHolder {
    public final Renderer renderer;
    public boolean trackIndex;
    /** The loadable of this track. */
    public LoadInfo loadInfo;

    public SampleHolder(Renderer renderer) {
        this.renderer = renderer;
    }

    public void cancelLoad() {
        if (!trackIndex) {
            loadInfo.loadable.cancelLoad();
            trackIndex = true;
        }
    }
}
