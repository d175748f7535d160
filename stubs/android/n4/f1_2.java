/*
 * Stand-in for media3-session's MediaSessionImpl.RemoteControllerTask (package-private in media3)
 * under its R8 name: runs on one controller's callback with a sequence number.
 */
package n4;

import android.os.RemoteException;

public interface f1_2 {
    void j(s_2 callback, int seq) throws RemoteException;
}
