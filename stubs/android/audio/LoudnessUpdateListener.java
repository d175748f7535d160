/*
 * Stand-in for the platform listener inside media3's LoudnessCodecController (an anonymous class
 * there): each loudness update of a codec goes through the parameter updater that the controller
 * (the SessionHolder in its loudness role) keeps in its second slot.
 */
package audio;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

import app.session.SessionHolder;

public class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    private final SessionHolder controller;

    public LoudnessUpdateListener(SessionHolder controller) {
        this.controller = controller;
    }

    @Override
    public Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle codecValues) {
        return ((LoudnessParameterUpdater) controller.second).onLoudnessParameterUpdate(codecValues);
    }
}
