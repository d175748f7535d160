/*
 * Dialog button handler that installs a downloaded APK. When this app may not yet install
 * packages, it first sends the user to the system install-permission screen. The same activity,
 * file, update info and fallback are passed on to UpdateManager in either path.
 */
package app.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.homeplayer.pro.R;

import java.io.File;

public final class InstallPermissionClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final File apkFile;
    public final UpdateInfo installer;
    public final Runnable fallback;

    public InstallPermissionClickListener(Activity activity, File apkFile,
                                   UpdateInfo installer, Runnable fallback) {
        this.activity = activity;
        this.apkFile = apkFile;
        this.installer = installer;
        this.fallback = fallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Below API 26 canRequestPackageInstalls is not checked, and the install goes ahead
        // directly.
        if (Build.VERSION.SDK_INT >= 26
                && !activity.getPackageManager().canRequestPackageInstalls()) {
            // Install permission not granted yet: open the settings screen for it first
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    activity.startActivity(new Intent(
                            android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            android.net.Uri.parse("package:" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // Devices without the per-app screen fall back to the general security
                    // settings; if both are missing, only a toast is shown.
                    try {
                        activity.startActivity(new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS));
                    } catch (ActivityNotFoundException ig) {
                        Toast.makeText(activity, R.string.update_download_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // After settings are launched, the permission dialog is requested again with the same
            // arguments instead of installing.
            UpdateManager.showInstallPermissionDialog(activity, apkFile, installer, fallback);
        } else {
            UpdateManager.installApk(activity, apkFile, installer, fallback);
        }
    }
}
