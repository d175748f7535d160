/*
 * Reacts to audio focus changes for two kinds of target, chosen by mode. Mode 0 treats the target
 * as a RadioActivity and pauses it on permanent or transient loss while its player reports true
 * from l(). Any other mode treats the target as a FocusController and records a numeric focus
 * state on it. When that controller has a player, it also posts message 33 to the player's
 * handler, with arg1 of 1 on gain, -1 on loss and 0 on transient loss.
 */
package app.handlers;

import android.media.AudioManager;

import androidx.media3.common.AudioAttributes;

import audio.FocusController;

import app.util.Logger2;

import messaging.HandlerWrapper;
import messaging.SystemMessage;

import player.PlayerInternal;

import lantevik.welmetro.activity.RadioActivity;

// Define a listener to handle audio focus changes
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener{

    /**
     * Selects the branch in onAudioFocusChange and so decides how target is cast; mode 0 requires
     * a RadioActivity and any other value requires a FocusController.
     */
    public final int mode;
    public final Object target;

    public AudioFocusListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (mode) {
            case 0 -> {
                RadioActivity activity = (RadioActivity) target;
                switch (focusChange) {
                    // Other focus changes, including a gain, are ignored in this mode, so playback
                    // is never resumed from here.
                    case AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        // Pause media playback
                        try {
                            if(activity.player.l()){
                                activity.pausePlayback();
                            }
                        } catch (Exception ignored){}
                    }
                }
            }
            default -> {
                FocusController focusManager = (FocusController) target;
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN: {
                        // The state is set before the player check, so it is recorded even when no
                        // player is attached.
                        focusManager.setFocusState(2);
                        PlayerInternal player = focusManager.player;
                        if (player != null) {
                            // Forward the player command (33) to the playback handler
                            HandlerWrapper handlerWrapper = player.handlerWrapper;
                            SystemMessage message = HandlerWrapper.obtainSystemMessage();
                            message.message = handlerWrapper.handler.obtainMessage(33, 1, 0);
                            message.sendToTarget();
                        }
                        break;
                    }
                    case AudioManager.AUDIOFOCUS_LOSS: {
                        PlayerInternal player = focusManager.player;
                        if (player != null) {
                            HandlerWrapper handlerWrapper = player.handlerWrapper;
                            SystemMessage message = HandlerWrapper.obtainSystemMessage();
                            message.message = handlerWrapper.handler.obtainMessage(33, -1, 0);
                            message.sendToTarget();
                        }
                        // On permanent loss the player is told first, then focus is abandoned and
                        // the state set to 1, in that order.
                        focusManager.abandonFocus();
                        focusManager.setFocusState(1);
                        break;
                    }
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                        // Only the duck case can skip pausing; a plain transient loss always takes
                        // the pause path. Example: CAN_DUCK with null attributes sets state 4 and
                        // returns without messaging, while CAN_DUCK with contentType 1 falls
                        // through to message arg1 0 and state 3.
                        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                            AudioAttributes attributes = focusManager.audioAttributes;
                            if (attributes == null || attributes.contentType != 1) {
                                // Duck instead of pausing unless the content type is 1
                                focusManager.setFocusState(4);
                                return;
                            }
                        }
                        PlayerInternal player = focusManager.player;
                        if (player != null) {
                            HandlerWrapper handlerWrapper = player.handlerWrapper;
                            SystemMessage message = HandlerWrapper.obtainSystemMessage();
                            message.message = handlerWrapper.handler.obtainMessage(33, 0, 0);
                            message.sendToTarget();
                        }
                        focusManager.setFocusState(3);
                        break;
                    }
                    default:
                        // Unrecognised values are only logged; neither the focus state nor the
                        // player is changed.
                        Logger2.logValue(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                }
            }
        }
    }
}
