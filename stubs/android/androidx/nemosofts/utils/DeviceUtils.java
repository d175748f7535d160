/*
 * Stand-in for the device helpers of the maker's helper library (androidx.nemosofts), which can't
 * be had here; own code written from its callers. Reads the device's own state: whether it is a TV
 * box, the screen width shared out over grid columns, and a stable device id.
 */
package androidx.nemosofts.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** True on a television: TV UI mode, or a leanback or television system feature. */
    public static boolean isTvBox(Context context) {
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
                || pm.hasSystemFeature(PackageManager.FEATURE_TELEVISION);
    }

    /** Width in pixels of one of columns equal columns across the screen, spacing px apart. */
    public static int getColumnWidth(Context context, int columns, int spacing) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return (screenWidth - spacing * (columns + 1)) / columns;
    }

    /** True when a picture of this size is wider than tall. */
    public static boolean isLandscapeView(int width, int height) {
        return width > height;
    }

    /**
     * The system's ANDROID_ID; where the device has none, an id made once for this install and
     * kept in its preferences.
     */
    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("nemosofts_device", Context.MODE_PRIVATE);
        id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
