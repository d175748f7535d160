/*
 * Stand-in for media3-session's MediaSessionImpl.RemoteControllerTask (package-private in media3):
 * runs on one controller's callback with a sequence number.
 */
package app.mediasession;

import android.os.RemoteException;

public interface RemoteTask {
    void sendRemote(RemoteController remote, int seq) throws RemoteException;
}
