/*
 * Handles taps on a VPN profile row for the profile screen. Mode 0 checks that the profile has a
 * config, a username and a password, and shows an error toast for the first one missing; when all
 * three are present it hands them to VpnLauncher.start. Any other mode opens the delete dialog
 * for the same profile. Both paths reach the screen through the adapter's listener, which must be
 * a RefreshCallback whose activity is an OpenVPNProfileActivity.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.OpenVPNProfileActivity;

import app.action.ActionCallback;
import app.callback.RefreshCallback;
import app.model.VpnProfile;
import app.nav.DialogHelper;
import launcher.VpnLauncher;

public final class ProfileActionClickListener implements View.OnClickListener {

    /**
     * 0 means connect; every other value means delete.
     */
    public final int mode;
    public final MultiTypeAdapter owner;
    public final VpnProfile profile;

    public ProfileActionClickListener(MultiTypeAdapter profileAdapter, VpnProfile vpnProfile, int i) {
        this.mode = i;
        this.owner = profileAdapter;
        this.profile = vpnProfile;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        VpnProfile vpnProfile = this.profile;
        MultiTypeAdapter profileAdapter = this.owner;
        switch (i) {
            case 0:
                OpenVPNProfileActivity activity = (OpenVPNProfileActivity) ((RefreshCallback) profileAdapter.owner).activity;
                String config = vpnProfile.config;
                // An empty config stops here, before the credentials are checked, so a profile
                // missing both reports only the config error.
                if (config.isEmpty()) {
                    Toasty.makeText(activity, Boolean.TRUE, activity.getString(R.string.err_vpn_config_missing), 0);
                    return;
                }
                String username = vpnProfile.username;
                String password = vpnProfile.password;
                // TextUtils.isEmpty treats null and empty alike, so either missing credential
                // blocks the connect.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    Toasty.makeText(activity, Boolean.TRUE, activity.getString(R.string.err_vpn_profile_incomplete), 0);
                    return;
                } else {
                    VpnLauncher.start(activity, config, username, password);
                    return;
                }
            default:
                RefreshCallback callback = (RefreshCallback) profileAdapter.owner;
                OpenVPNProfileActivity activity2 = (OpenVPNProfileActivity) callback.activity;
                DialogHelper.showDeleteDialog(activity2, new ActionCallback(7, callback, vpnProfile));
                return;
        }
    }
}
