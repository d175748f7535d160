/*
 * Stand-in for media3's SeiReader / UserDataReader as the caption consumer (CallbackAdapter) reads
 * them; media3 keeps their outputs private. window holds the caption track outputs.
 */
package app.session;

import androidx.media3.extractor.TrackOutput;

public class SessionState {
    public final TrackOutput[] window;

    public SessionState(TrackOutput[] outputs) {
        this.window = outputs;
    }
}
