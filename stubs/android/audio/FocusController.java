/*
 * Stand-in for media3's AudioFocusManager (package-private in media3) as the rewritten focus
 * listener (AudioFocusListener) reads it: the focus state it records, the player it forwards focus
 * commands to, the audio attributes that decide ducking, and abandonFocus, which gives up the
 * focus it holds.
 */
package audio;

import android.media.AudioManager;

import androidx.media3.common.AudioAttributes;

import player.PlayerInternal;

public class FocusController {
    private final AudioManager audioManager;
    private final AudioManager.OnAudioFocusChangeListener focusListener;
    public PlayerInternal player;
    public AudioAttributes audioAttributes;
    public int focusState;

    public FocusController(AudioManager audioManager, AudioManager.OnAudioFocusChangeListener focusListener) {
        this.audioManager = audioManager;
        this.focusListener = focusListener;
    }

    public void setFocusState(int focusState) {
        this.focusState = focusState;
    }

    public void abandonFocus() {
        audioManager.abandonAudioFocus(focusListener);
    }
}
