/*
 * Handles the two buttons of NetworkSpeedActivity: action 0 closes the screen and any other action
 * starts a speed test after checks. A start is refused while testState is 2 or 3, and it sets
 * state 5 when there is no connection. Otherwise it resets the upload value and gauge, sets state
 * 2 and posts speedTestRunnable on the activity's handler after 500 ms.
 */
package app.handlers;

import android.os.Handler;
import android.view.View;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.NetworkSpeedActivity;

public final class SpeedTestClickListener implements View.OnClickListener {
    private final NetworkSpeedActivity activity;
    private final int action;

    public SpeedTestClickListener(NetworkSpeedActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                activity.finish();
            }
            default -> {
                SeriesSelectListener seriesSelectListener = activity.speedTestRunnable;
                Handler handler = activity.handler;
                int state = activity.testState;
                if (state == 2 || state == 3) {
                    Toasty.makeText(activity, activity.getString(R.string.speed_test_in_progress), 3);
                    return;
                }

                if (!NetworkUtils.isConnected(activity)) {
                    Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), 0);
                    activity.setTestState(5);
                    return;
                }

                // Clearing the previous upload value before entering state 2 makes the new run
                // start from zero.
                activity.uploadSpeed = 0.0;
                activity.updateGauge(0.0f, false);
                activity.setTestState(2);
                // Removing any pending post first keeps repeated taps from queuing the test
                // runnable twice.
                handler.removeCallbacks(seriesSelectListener);
                handler.postDelayed(seriesSelectListener, 500);
            }
        }
    }
}
