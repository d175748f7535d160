/*
 * Stand-in for media3-session's PlayerWrapper (package-private in media3) under its R8 name, with
 * the members the session tasks call: P adds a listener, o0 tells whether a command is available,
 * k gives the available commands, the other getters give the state that the player info is built
 * from (V the error, T0 the session position, S0 the position, x0 the repeat mode, E0 shuffle, w
 * the video size, V0 the timeline, i0 the playlist metadata, y the volume, A the audio attributes,
 * k0 the cues, D the device info, f the device volume, z0 device muted, l play when ready, v0 the
 * suppression reason, e the playback state, j0 playing, d loading, W0 the media metadata, Q0 / Y
 * the seek back / forward increments, s the maximum seek-to-previous position, h0 the tracks, F0
 * the track selection parameters). The no-argument commands and w0 (set the media items) are the
 * player commands of metrics.ActionDispatcher.
 */
package n4;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

public interface m1_2 extends app.mediasession.SessionPlayer {
    void P(Player.Listener listener);

    boolean o0(int command);

    Player.Commands k();

    PlaybackException V();

    Object T0();

    Player.PositionInfo S0();

    int x0();

    boolean E0();

    VideoSize w();

    Timeline V0();

    MediaMetadata i0();

    float y();

    AudioAttributes A();

    CueGroup k0();

    DeviceInfo D();

    int f();

    boolean z0();

    boolean l();

    int v0();

    int e();

    boolean j0();

    boolean d();

    MediaMetadata W0();

    long Q0();

    long Y();

    long s();

    Tracks h0();

    TrackSelectionParameters F0();

    void w0(List mediaItems);

    void B0();

    void b();

    void f0();

    void C0();

    void M0();

    void T();

    void x();

    void K0();

    void J0();

    void E();

    void c0();

    void z();

    void a();
}
