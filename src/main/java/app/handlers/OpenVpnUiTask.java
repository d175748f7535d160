/*
 * The OpenVPN screen's reports on the main thread, by kind: 0 a config file was read, 1 the picked
 * file could not be read, 2 the config download failed, 4 the config server answered with the HTTP
 * status in code.
 */
package app.handlers;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.OpenVPNActivity;

public final class OpenVpnUiTask implements Runnable {

    public final OpenVPNActivity activity;
    public final int kind;
    public final int code;

    public OpenVpnUiTask(OpenVPNActivity activity, int kind) {
        this(activity, kind, 0);
    }

    public OpenVpnUiTask(OpenVPNActivity activity, int kind, int code) {
        this.activity = activity;
        this.kind = kind;
        this.code = code;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        switch (kind) {
            case 0 -> Toasty.makeText(activity, Boolean.FALSE, activity.getString(R.string.msg_vpn_config_ready), 0);
            case 1 -> Toasty.makeText(activity, Boolean.TRUE, activity.getString(R.string.err_file_invalid), 0);
            case 2 -> Toasty.makeText(activity, Boolean.TRUE, activity.getString(R.string.err_vpn_config_download), 0);
            default -> Toasty.makeText(activity, Boolean.TRUE, activity.getString(R.string.err_vpn_config_download) + " (" + code + ")", 0);
        }
    }
}
