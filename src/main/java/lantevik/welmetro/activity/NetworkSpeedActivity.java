/*
 * The network speed test. The start button (SpeedTestClickListener 1) checks the state and the
 * connection, then posts speedTestRunnable, which starts the SpeedTest through ActionRunnable 1;
 * the test reports to speedTestListener (a CallbackHandler), whose runnables move the gauge and the
 * download and upload figures here and end the run in state 4. testState: 0 idle, 2 starting,
 * 3 running, 4 done, 5 no connection.
 */
package lantevik.welmetro.activity;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;

import com.homeplayer.pro.R;

import java.text.DecimalFormat;

import app.callback.CallbackHandler;
import app.handlers.PaddingInsetsListener;
import app.handlers.SeriesSelectListener;
import app.handlers.SpeedTestClickListener;
import app.speedtest.SpeedTest;

import utils.ActivityUtils;

public class NetworkSpeedActivity extends b_2 {

    /** Speeds are shown in Mbit/s with two decimals. */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00");
    /** The gauge runs from 0 to 100 Mbit/s in tenths. */
    private static final int GAUGE_MAX_MBPS = 100;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CallbackHandler speedTestListener = new CallbackHandler(this, 17);
    public final SeriesSelectListener speedTestRunnable = new SeriesSelectListener(this, 1);
    public SpeedTest speedTest;
    public int testState;
    public double downloadSpeed;
    public double uploadSpeed;

    public ProgressBar gauge;
    public TextView gaugeText;
    public View progressView;
    public TextView statusView;
    public TextView downloadText;
    public TextView uploadText;
    public TextView startButton;

    @Override
    public int M() {
        return R.layout.activity_network_speed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        ActivityUtils.preparePage(this, new PaddingInsetsListener(13));
        findViewById(R.id.iv_back_page).setOnClickListener(new SpeedTestClickListener(this, 0));
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);

        gauge = findViewById(R.id.pb_speed_gauge);
        gauge.setMax(GAUGE_MAX_MBPS * 10);
        gaugeText = findViewById(R.id.tv_speed_gauge);
        progressView = findViewById(R.id.pb_speed);
        statusView = findViewById(R.id.tv_speed_status);
        downloadText = findViewById(R.id.tv_speed_download);
        uploadText = findViewById(R.id.tv_speed_upload);
        startButton = findViewById(R.id.tv_speed_start);
        startButton.setOnClickListener(new SpeedTestClickListener(this, 1));

        updateGauge(0.0f, false);
        updateSpeeds(0.0d, 0.0d);
        setTestState(0);
        if (DeviceUtils.isTvBox(this)) startButton.requestFocus();
    }

    public static String formatSpeed(double mbps) {
        return DECIMAL_FORMAT.format(mbps) + " Mbps";
    }

    /** Moves the gauge to the speed in Mbit/s, capped at its end; animate eases it there. */
    public void updateGauge(float mbps, boolean animate) {
        int value = (int) (Math.min(Math.max(mbps, 0.0f), GAUGE_MAX_MBPS) * 10);
        if (animate) {
            ObjectAnimator.ofInt(gauge, "progress", gauge.getProgress(), value).setDuration(300).start();
        } else {
            gauge.setProgress(value);
        }
        gaugeText.setText(formatSpeed(mbps));
    }

    public void updateSpeeds(double download, double upload) {
        downloadText.setText(getString(R.string.speed_download_label, formatSpeed(download)));
        uploadText.setText(getString(R.string.speed_upload_label, formatSpeed(upload)));
    }

    public void setTestState(int state) {
        testState = state;
        switch (state) {
            case 2 -> {
                progressView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(R.string.speed_test_preparing);
            }
            case 3 -> statusView.setText(R.string.speed_test_in_progress);
            case 4 -> {
                progressView.setVisibility(View.GONE);
                statusView.setText(R.string.speed_test_done);
            }
            case 5 -> {
                progressView.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(R.string.err_internet_not_connected);
            }
            default -> {
                progressView.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // A test still waiting for its delayed start is dropped with the screen.
        handler.removeCallbacks(speedTestRunnable);
        super.onDestroy();
    }
}
