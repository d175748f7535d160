/*
 * Dialog click handler picked by kind. Kind 0 is the update dialog's install button. For a URL
 * whose path ends in .apk, it installs an already downloaded APK whose version code matches, or
 * else shows a non-cancelable progress dialog and queues a DownloadTask on UpdateManager's
 * single-thread executor. Any other URL is opened with a VIEW intent and the update check runs
 * again. Other kinds pass target, data, extra, the dialog and the index to j_2.a.
 */
package app.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.network.NetworkCall;
import app.ui.AppDialog;
import app.ui.DialogBuilder;
import app.ui.DialogParams;

import com.homeplayer.pro.R;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class UpdateClickListener implements android.content.DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object extra;

    /**
     * Arguments come as target, data, extra and then kind, unlike OptionClickListener, which takes
     * kind first.
     */
    public UpdateClickListener(Object target, Object data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0 -> {
                Activity activity = (Activity) this.target;
                UpdateInfo info = (UpdateInfo) this.data;
                Runnable afterMin = (Runnable) this.extra;
                String path = Uri.parse(info.apkUrl).getPath();
                if (path != null && path.toLowerCase(Locale.ROOT).endsWith(".apk")) {
                    // Pairs with installApk, which shares the file through FileProvider on API 24+
                    // and uses a plain file URI below that. Older versions prefer the external
                    // cache and fall back to the internal one when it is null.
                    File dir = Build.VERSION.SDK_INT >= 24 ? activity.getCacheDir() : (activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir());
                    // DownloadTask writes here, staging in update.apk.part in the same directory.
                    File apkFile = new File(new File(dir, "update"), "update.apk");
                    // getApkVersion returns -1 when the file is missing, unreadable or from
                    // another package, so it never matches a version code of zero or more and a
                    // fresh download starts.
                    if (UpdateManager.getApkVersion(activity, apkFile) == info.versionCode) {
                        UpdateManager.installApk(activity, apkFile, info, afterMin);
                    } else {
                        // Both are shared by the cancel button (OptionClickListener kind 0) and
                        // the DownloadTask.
                        AtomicBoolean cancelled = new AtomicBoolean(false);
                        AtomicReference<NetworkCall> currentCall = new AtomicReference<>();

                        DialogBuilder builder = new DialogBuilder(activity, R.style.ThemeDialogUpdate);
                        Context ctx = builder.getContext();
                        // 24dp in pixels. Example: density 2.0 gives 48px on the sides and 24px at
                        // the top.
                        int pad = (int) (24 * ctx.getResources().getDisplayMetrics().density);
                        LinearLayout container = new LinearLayout(ctx);
                        container.setOrientation(LinearLayout.VERTICAL);
                        container.setPadding(pad, pad / 2, pad, 0);
                        ProgressBar progressBar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
                        progressBar.setMax(100);
                        // Starts indeterminate; a download without a content length never posts
                        // percentages.
                        progressBar.setIndeterminate(true);
                        TextView progressText = new TextView(ctx);
                        progressText.setTextColor(activity.getColor(R.color.home_text_80));

                        container.addView(progressBar);
                        container.addView(progressText);

                        DialogParams params = builder.params;
                        params.title = params.context.getText(R.string.update_downloading);
                        DialogBuilder viewBuilder = builder.setView(container);
                        // Back presses and outside taps don't close it; the cancel button is the
                        // user's way out.
                        viewBuilder.params.cancelable = false;
                        viewBuilder.setNegativeButton(R.string.cancel, new OptionClickListener(0, cancelled, currentCall));
                        // styleDialogButtons also shows the dialog, so it is on screen before the
                        // task is queued.
                        AppDialog dialog = UpdateManager.styleDialogButtons(builder, activity);

                        ExecutorService executor = UpdateManager.executor;
                        // On a single-thread executor a second download waits behind the first
                        // instead of running alongside it.
                        executor.execute(new DownloadTask(info, apkFile, currentCall, cancelled, activity, progressBar, progressText, dialog, afterMin));
                    }
                } else {
                    try {
                        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(info.apkUrl));
                        activity.startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        // Shown when no app can handle the VIEW intent.
                        Toast.makeText(activity, R.string.update_download_failed, Toast.LENGTH_SHORT).show();
                    }
                    // Running the check again reopens the update dialog for a forced update, or
                    // runs afterMin otherwise.
                    UpdateManager.checkUpdate(activity, info, afterMin);
                }
            }
            default -> com.onesignal.taldeZo.internal.j_2.a((com.onesignal.taldeZo.internal.j_2) this.target,
                    (com.onesignal.taldeZo.internal.a_2) this.data, (List) this.extra, dialogInterface, which);
        }
    }

}
