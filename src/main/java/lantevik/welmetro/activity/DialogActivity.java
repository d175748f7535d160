/*
 * The launcher's stop notices, chosen by the "from" extra: "maintenance" (the service is down
 * for maintenance), "developer" (developer options are on), "vpn" (a VPN is active) and
 * "upgrade" (a newer version is needed). The launcher has finished when this shows, so the app
 * goes no further from here: the notice can open the system settings that end it (developer
 * options, VPN) through DialogActionRunnable and handleDialogAction, or leave the app.
 */
package lantevik.welmetro.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.b_2;

import com.homeplayer.pro.R;

import app.handlers.DialogActionRunnable;

import utils.ActivityUtils;

public class DialogActivity extends b_2 {

    /** The notice shown: maintenance, developer, vpn or upgrade. */
    public String from;

    @Override
    public int M() {
        return R.layout.activity_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ActivityUtils.hideSystemUi(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        from = getIntent().getStringExtra("from");
        if (from == null) from = "maintenance";
        int title;
        int message;
        switch (from) {
            case "developer" -> {
                title = R.string.dialog_developer_title;
                message = R.string.dialog_developer_msg;
            }
            case "vpn" -> {
                title = R.string.dialog_vpn_title;
                message = R.string.dialog_vpn_msg;
            }
            case "upgrade" -> {
                title = R.string.dialog_upgrade_title;
                message = R.string.dialog_upgrade_msg;
            }
            default -> {
                title = R.string.dialog_maintenance_title;
                message = R.string.dialog_maintenance_msg;
            }
        }
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_msg)).setText(message);

        View action = findViewById(R.id.tv_dialog_action);
        View exit = findViewById(R.id.tv_dialog_exit);
        // Only the developer and VPN notices have settings that end them.
        boolean hasSettings = "developer".equals(from) || "vpn".equals(from);
        action.setVisibility(hasSettings ? View.VISIBLE : View.GONE);
        action.setOnClickListener(v -> action.post(new DialogActionRunnable(this, 1)));
        exit.setOnClickListener(v -> finishAffinity());
        (hasSettings ? action : exit).requestFocus();
    }

    /** Opens the system settings page of the notice; the app itself stays stopped. */
    public static void handleDialogAction(DialogActivity activity) {
        String settings = "developer".equals(activity.from)
                ? Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS
                : Settings.ACTION_VPN_SETTINGS;
        Intent intent = new Intent(settings);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
        activity.finishAffinity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finishAffinity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
