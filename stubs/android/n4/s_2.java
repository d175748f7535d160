/*
 * Stand-in for media3-session's MediaSession.ControllerCb (package-private in media3) under its R8
 * name, with the calls the session tasks make: d with a sequence number, s when the player
 * changed.
 */
package n4;

import android.os.RemoteException;

public interface s_2 {
    void d(int seq) throws RemoteException;

    void s(int seq, m1_2 player) throws RemoteException;
}
