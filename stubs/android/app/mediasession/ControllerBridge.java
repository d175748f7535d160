/*
 * Stand-in for media3-session's MediaSessionStub.sendSessionResult (private in media3): sends the
 * result of a controller's call, with its sequence number, to that controller's callback.
 */
package app.mediasession;

import android.os.RemoteException;
import android.util.Log;

import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionResult;

public final class ControllerBridge {
    private ControllerBridge() {
    }

    public static void dispatchResult(ItemActionsAdapter session, MediaSession.ControllerInfo controller, int seq, SessionResult result) {
        RemoteController callback = session.callbackFor(controller);
        if (callback == null) {
            return;
        }
        try {
            callback.onSessionResult(seq, result);
        } catch (RemoteException e) {
            Log.w("MediaSessionStub", "Failed to send result to controller " + controller, e);
        }
    }
}
