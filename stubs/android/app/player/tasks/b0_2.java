/*
 * Stand-in for DefaultAudioSink's own routing-change listener (AudioSink.OnRoutingChangedListener
 * in media3's sink, private there): while one is set, routing changes are passed on.
 */
package app.player.tasks;

import android.media.AudioDeviceInfo;

public interface b0_2 {
    void onRoutingChanged(AudioDeviceInfo routedDevice);
}
