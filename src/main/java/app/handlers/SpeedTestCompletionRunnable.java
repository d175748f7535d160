/*
 * Applies one progress report of a speed test to NetworkSpeedActivity, updating the gauge and both
 * speed values. Once result.progress reaches 100 it sets testState 4. On TV boxes it also posts a
 * SeriesSelectListener with action 2 for startButton.
 */
package app.handlers;

import androidx.nemosofts.utils.DeviceUtils;

import app.callback.CallbackHandler;
import app.speedtest.SpeedTestResult;

import lantevik.welmetro.activity.NetworkSpeedActivity;

public final class SpeedTestCompletionRunnable implements Runnable {
    private final double download;
    private final double upload;
    private final float speed;
    private final SpeedTestResult result;
    private final CallbackHandler host;

    public SpeedTestCompletionRunnable(CallbackHandler host, float speed, double download, double upload, SpeedTestResult result) {
        this.host = host;
        this.speed = speed;
        this.download = download;
        this.upload = upload;
        this.result = result;
    }

    @Override
    public final void run() {
        NetworkSpeedActivity activity = (NetworkSpeedActivity) host.target;
        activity.updateGauge(this.speed, true);
        activity.updateSpeeds(this.download, this.upload);
        // The test uses >=, so a progress that overshoots, such as 100.5, still completes the run.
        if (this.result.progress >= 100.0F) {
            activity.setTestState(4);
            if (DeviceUtils.isTvBox(activity)) {
                activity.startButton.post(new SeriesSelectListener(activity.startButton, 2));
            }
        }
    }
}
