/*
 * Stand-in for media3-session's MediaSession.ControllerCb (package-private in media3): the
 * callback through which a session talks to one controller. send passes a payload with a sequence
 * number, onSessionResult the result of the controller's call.
 */
package app.mediasession;

import android.os.RemoteException;

import androidx.media3.session.SessionResult;

import app.playback.PlaybackPayload;

public interface RemoteController {
    void send(int seq, PlaybackPayload payload) throws RemoteException;

    void onSessionResult(int seq, SessionResult result) throws RemoteException;
}
