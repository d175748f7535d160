/*
 * An R8 outline of an Android 15 call: c is LoudnessCodecController.create for an audio session,
 * reporting to the listener on the calling thread.
 */
package com.google.android.gms.internal.ads;

import android.media.LoudnessCodecController;

public final class c_2 {
    private c_2() {
    }

    public static LoudnessCodecController c(int sessionId, LoudnessCodecController.OnLoudnessCodecUpdateListener listener) {
        return LoudnessCodecController.create(sessionId, Runnable::run, listener);
    }
}
