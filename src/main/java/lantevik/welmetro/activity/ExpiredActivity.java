/*
 * The end of the licence check: the backend refused this device ("gg_status" TRIAL_EXPIRED or
 * BLOCKED, with its "gg_message"). It shows why, with the device's MAC and key so the user can
 * quote them to the seller, and offers nothing but leaving the app. The key is asked of the
 * backend again (device login) and set by MultiTaskRunnable2 kind 23 when it answers.
 */
package lantevik.welmetro.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.b_2;

import com.homeplayer.pro.R;

import java.util.Locale;

import app.api.ApiClient;
import app.api.DeviceInfo;
import app.api.DeviceSession;
import app.api.MultiTaskRunnable2;
import app.handlers.PaddingInsetsListener;

import utils.ActivityUtils;

public class ExpiredActivity extends b_2 {

    public static final int DEFAULT_INDEX = 0;
    /** How many expired screens exist at the moment. */
    public static int instanceCount = 0;

    public TextView titleView;
    public TextView messageView;
    public TextView keyView;

    @Override
    public int M() {
        return R.layout.activity_expired;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        instanceCount++;
        ActivityUtils.preparePage(this, new PaddingInsetsListener(2));

        titleView = findViewById(R.id.tv_expired_title);
        messageView = findViewById(R.id.tv_expired_msg);
        keyView = findViewById(R.id.tv_expired_key);
        View exit = findViewById(R.id.tv_expired_exit);
        exit.setOnClickListener(v -> finishAffinity());
        exit.requestFocus();

        DeviceSession session = DeviceSession.getInstance(this);
        ((TextView) findViewById(R.id.tv_expired_mac)).setText(session.deviceId.toUpperCase(Locale.ROOT));
        DeviceInfo info = session.deviceInfo;
        if (info != null && !TextUtils.isEmpty(info.key)) {
            keyView.setText(getString(R.string.gg_key_label, info.key));
        }
        showStatus(getIntent());
        ApiClient.loginDevice(session.deviceId, response -> runOnUiThread(new MultiTaskRunnable2(this, response, keyView, 23)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showStatus(intent);
    }

    private void showStatus(Intent intent) {
        String status = intent.getStringExtra("gg_status");
        titleView.setText("BLOCKED".equals(status) ? R.string.gg_account_status_blocked : R.string.gg_account_status_trial_expired);
        String message = intent.getStringExtra("gg_message");
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves the app: there is no screen to go back to.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finishAffinity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        instanceCount--;
        super.onDestroy();
    }
}
