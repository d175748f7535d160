/*
 * Drives the update prompts on the UI side. showUpdateDialog offers an install button
 * (UpdateClickListener kind 0, which downloads the APK or reuses one) plus either exit for forced
 * updates or a later button. installApk first checks that the app may install packages, showing a
 * permission dialog if not, and then hands the APK to the system installer. After an install
 * attempt or a non-APK link, checkUpdate runs again: it reopens the prompt while the update is
 * forced and otherwise runs the continuation. One shared single-thread executor runs the
 * downloads.
 */
package app.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import app.ui.AppDialog;
import app.ui.DialogBuilder;
import app.ui.DialogButtons;
import app.ui.DialogParams;

import com.homeplayer.pro.R;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class UpdateManager {


    /**
     * One background thread for every download; queued tasks run in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Asks the app's backend for the update details (GET /app_info) the way ApiClient sends every
     * request; the callback gets the answer on the worker thread.
     */
    public static void requestAsync(String method, String path, org.json.JSONObject body, String token, ResponseCallback callback) {
        ApiClient.sendAsync(method, path, body, token, callback);
    }

    /**
     * For a forced update the prompt comes back instead of the app proceeding. Otherwise the
     * continuation runs when one is given. A finishing activity gets neither.
     */
    public static void checkUpdate(Activity activity, UpdateInfo info, Runnable afterMin) {
        if (activity.isFinishing()) return;
        if (info.forceUpdate) {
            showUpdateDialog(activity, info, afterMin);
        } else if (afterMin != null) afterMin.run();
    }

    /**
     * Returns -1 when the file is absent or can't be parsed, or when it belongs to another
     * package. Callers compare the result with a version code of zero or more.
     */
    public static long getApkVersion(Context context, File apk) {
        if (apk.exists()) {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageArchiveInfo(apk.getAbsolutePath(), 0);
            if (pi != null && context.getPackageName().equals(pi.packageName)) {
                // API 28+ reads the long version code; older versions read the int field.
                return Build.VERSION.SDK_INT >= 28 ? PackageInfoCompat.getLongVersionCode(pi) : (long) pi.versionCode;
            }
        }
        return -1L;
    }

    public static void installApk(Activity activity, File apkFile, UpdateInfo info, Runnable onFinished) {
        // From API 26 the app needs the user's permission to request installs. Without it, the
        // permission dialog is shown and this call returns before launching anything.
        if (Build.VERSION.SDK_INT >= 26) {
            PackageManager pm = activity.getPackageManager();
            if (!pm.canRequestPackageInstalls()) {
                showInstallPermissionDialog(activity, apkFile, info, onFinished);
                return;
            }
        }

        Uri fileUri;
        if (Build.VERSION.SDK_INT >= 24) {
            // The file must lie in a path exposed by the provider under this authority, otherwise
            // getUriForFile throws IllegalArgumentException.
            String authority = activity.getPackageName() + ".fileprovider";
            fileUri = FileProvider.getUriForFile(activity, authority, apkFile);
        } else {
            fileUri = Uri.fromFile(apkFile);
        }

        Intent intent = new Intent("android.intent.action.VIEW").setDataAndType(fileUri, "application/vnd.android.package-archive").addFlags(268435457);

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.update_download_failed, Toast.LENGTH_SHORT).show();
        }

        // Runs after the installer is launched, so a forced update puts its prompt back and an
        // optional one continues with onFinished.
        checkUpdate(activity, info, onFinished);
    }

    public static void showInstallPermissionDialog(Activity activity, File apkFile, UpdateInfo info, Runnable onFinished) {
        if (activity.isFinishing()) return;

        DialogBuilder builder = new DialogBuilder(activity, R.style.ThemeDialogUpdate);
        DialogParams params = builder.params;
        params.title = params.context.getText(R.string.update_available);
        params.message = activity.getString(R.string.update_allow_install, activity.getString(R.string.app_name));
        params.cancelable = false;
        DialogBuilder dialog = builder.setPositiveButton(R.string.update_install, new InstallPermissionClickListener(activity, apkFile, info, onFinished));

        if (info.forceUpdate) {
            // A forced update pairs the install button with exit (DialogActionListener kind 0 on
            // the activity). An optional one gets a later button holding onFinished (kind 1).
            dialog.setNegativeButton(R.string.exit, new DialogActionListener(activity, 0));
        } else {
            dialog.setNegativeButton(R.string.update_later, new DialogActionListener(onFinished, 1));
        }

        styleDialogButtons(dialog, activity);
    }

    /**
     * The dialog is created and shown first, then its message and buttons are restyled, so callers
     * receive it already visible.
     */
    public static AppDialog styleDialogButtons(DialogBuilder builder, Activity activity) {
        AppDialog dialog = builder.create();
        dialog.show();
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        if (message != null) {
            int textColor = activity.getColor(R.color.home_text_80);
            message.setTextColor(textColor);
        }

        float density = activity.getResources().getDisplayMetrics().density;
        // 4dp in pixels, e.g. 8px at density 2.0.
        int margin = (int) (density * 4.0F);
        // The switch below maps -1 and -2 to the positive and negative buttons; the -3 neutral
        // case is never reached because count is 2.
        int[] buttonIds = new int[]{-1, -2};
        int count = 2;
        View firstFocusable = null;

        for (int i = 0; i < count; ++i) {
            DialogButtons controller = dialog.controller;
            Button button = switch (buttonIds[i]) {
                case -1 -> controller.positiveButton;
                case -2 -> controller.negativeButton;
                case -3 -> controller.neutralButton;
                default -> null;
            };
            // Only visible buttons (visibility 0) are restyled, so a missing or hidden button is
            // skipped.
            if (button != null && button.getVisibility() == 0) {
                button.setBackgroundResource(R.drawable.focused_update_btn);
                int buttonTextColor = activity.getColor(R.color.white);
                button.setTextColor(buttonTextColor);
                button.setFocusable(true);
                ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
                }

                // The positive button is checked first, so focus lands on it when it is visible
                // and on the negative one otherwise.
                if (firstFocusable == null) {
                    firstFocusable = button;
                }
            }
        }

        if (firstFocusable != null) {
            firstFocusable.requestFocus();
        }

        return dialog;
    }

    public static void showUpdateDialog(Activity activity, UpdateInfo info, Runnable afterMin) {
        if (activity.isFinishing()) return;

        // Falls back to the numeric code when no version name was given. Example: name "" with
        // code 42 shows "42".
        String versionLine = activity.getString(R.string.update_version, (info.versionName.isEmpty() ? String.valueOf(info.versionCode) : info.versionName));
        String msg = versionLine;
        if (!info.description.isEmpty()) {
            // A description, when present, follows after a blank line.
            msg = versionLine + "\n\n" + info.description;
        }

        DialogBuilder builder = new DialogBuilder(activity, R.style.ThemeDialogUpdate);
        DialogParams params = builder.params;
        params.title = params.context.getText(R.string.update_available);
        params.message = msg;
        params.cancelable = false;
        DialogBuilder withButtons = builder.setPositiveButton(R.string.update_now, new UpdateClickListener(activity, info, afterMin, 0));

        if (info.forceUpdate) {
            withButtons.setNegativeButton(R.string.exit, new DialogActionListener(activity, 0));
        } else {
            withButtons.setNegativeButton(R.string.update_later, new DialogActionListener(afterMin, 1));
        }

        styleDialogButtons(withButtons, activity);
    }

}
