/*
 * Stand-in for the unknown library listeners that app.media.AppInitializer implements as no-ops
 * (merged under one name): told of changed tracks, of being attached, of start and stop, and to
 * release, reset or clear.
 */
package events;

import androidx.fragment.app.m0_2;

import media.TrackInfo;

public interface EventListener {
    void onTracksChanged(TrackInfo tracks);

    void attach(m0_2 target);

    void onStart();

    void onStop();

    void release();

    void reset();

    void clear();
}
