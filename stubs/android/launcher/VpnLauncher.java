/*
 * Stand-in for the OpenVPN client library that the VPN screens hand a profile to. A VPN tunnel is a
 * device service that can't be had here, so start connects nothing: it tells the user that no VPN
 * client is available.
 */
package launcher;

import android.app.Activity;
import android.widget.Toast;

public final class VpnLauncher {

    private VpnLauncher() {
    }

    public static void start(Activity activity, String config, String username, String password) {
        Toast.makeText(activity, "No VPN client is available on this device", Toast.LENGTH_LONG).show();
    }
}
