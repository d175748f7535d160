/*
 * Carries one speed value back to NetworkSpeedActivity, which it finds as host.target. Action 0
 * moves the gauge and writes the formatted download label. Any other action passes the value as
 * the download speed together with the activity's current uploadSpeed.
 */
package app.handlers;

import app.callback.CallbackHandler;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.NetworkSpeedActivity;

public final class SpeedTestUiRunnable implements Runnable {
    private final CallbackHandler host;
    private final double speed;
    private final int action;

    public SpeedTestUiRunnable(CallbackHandler host, double speed, int action) {
        this.action = action;
        this.host = host;
        this.speed = speed;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                NetworkSpeedActivity activity = (NetworkSpeedActivity) host.target;
                double dbps = speed;
                activity.updateGauge((float) dbps, true);
                // When downloadText is null, only the gauge is updated.
                if (activity.downloadText != null) {
                    activity.downloadText.setText(activity.getString(R.string.speed_download_label, NetworkSpeedActivity.formatSpeed(dbps)));
                }
            }
            default -> {
                NetworkSpeedActivity activity = (NetworkSpeedActivity) host.target;
                activity.updateSpeeds(speed, activity.uploadSpeed);
            }
        }
    }
}
