/*
 * Updates a battery ImageView from battery broadcasts by passing status, level and scale to
 * AppHelper.getBatteryIcon. Both modes read the same three extras: mode 0 through BatteryManager
 * constants and the other through literal keys. A missing extra arrives as -1.
 */
package app.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ImageView;

import app.config.AppHelper;

public final class BatteryLevelReceiver extends BroadcastReceiver {
    private final int mode;
    private final ImageView batteryIcon;

    public BatteryLevelReceiver(ImageView batteryIcon, int mode) {
        this.mode = mode;
        this.batteryIcon = batteryIcon;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0 -> {
                // EXTRA_STATUS, EXTRA_LEVEL and EXTRA_SCALE hold the strings status, level and
                // scale, so both branches read identical data.
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int iconRes = AppHelper.getBatteryIcon(status, level, scale);
                batteryIcon.setImageResource(iconRes);
            }
            default -> {
                int status = intent.getIntExtra("status", -1);
                int level = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);
                int iconRes = AppHelper.getBatteryIcon(status, level, scale);
                batteryIcon.setImageResource(iconRes);
            }
        }
    }
}
