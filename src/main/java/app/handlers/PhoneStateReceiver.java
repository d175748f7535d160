/*
 * Pauses radio playback in response to broadcasts. Mode 0 reads the phone state and, while the
 * player reports true from l(), calls W(false) when a call is ringing or off hook. Any other mode
 * calls pausePlayback for any broadcast received while l() is true.
 */
package app.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import lantevik.welmetro.activity.RadioActivity;

public final class PhoneStateReceiver extends BroadcastReceiver {

    public final int mode;
    public final RadioActivity activity;

    public PhoneStateReceiver(RadioActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0 -> {
                // A missing state extra makes equals throw; the catch absorbs it, so that
                // broadcast is ignored.
                String phoneState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                try {
                    if (activity.player.l()) {
                        if (phoneState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK) ||
                                phoneState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                            activity.player.W(false);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            default -> {
                try {
                    if (activity.player.l()) {
                        activity.pausePlayback();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
}
