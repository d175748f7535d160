package app.api;

import android.app.Activity;
import android.widget.Toast;

import androidx.work.impl.WorkerUpdater;

import com.homeplayer.pro.R;

import java.io.File;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ApkInstallTask implements Runnable {

    // Selects which action run() performs
    public final int mode;
    public final Object activity;
    public final Object dialog;
    public final Object cancelled;
    public final Object callback;
    public final Object onDone;
    public final boolean checkSize;
    public final Object apkFile;

    public ApkInstallTask(Activity activity, dialogcompat.ModalDialog dialog, AtomicBoolean cancelled,
                   UpdateInfo callback, Runnable onDone, boolean checkSize, File apkFile) {
        mode = 0;
        this.activity = activity;
        this.dialog = dialog;
        this.cancelled = cancelled;
        this.callback = callback;
        this.onDone = onDone;
        this.checkSize = checkSize;
        this.apkFile = apkFile;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                Activity activity = (Activity) this.activity;
                dialogcompat.ModalDialog dlg = (dialogcompat.ModalDialog) this.dialog;
                AtomicBoolean cancelled = (AtomicBoolean) this.cancelled;
                UpdateInfo info = (UpdateInfo) this.callback;
                Runnable onDone = (Runnable) this.onDone;
                File apkFile = (File) this.apkFile;
                if (activity.isFinishing()) {
                    return;
                }
                if (dlg.isShowing()) {
                    dlg.dismiss();
                }
                if (cancelled.get()) {
                    UpdateManager.checkUpdate(activity, info, onDone);
                    return;
                }
                if (!checkSize) {
                    Toast.makeText(activity, R.string.update_download_failed, Toast.LENGTH_LONG).show();
                    UpdateManager.checkUpdate(activity, info, onDone);
                    return;
                }
                long size = UpdateManager.getApkVersion(activity, apkFile);
                if (size <= 13) {
                    if (!apkFile.delete()) {
                        Random random = app.config.AppHelper.random;
                    }
                    Toast.makeText(activity, R.string.update_invalid_apk, Toast.LENGTH_LONG).show();
                    UpdateManager.checkUpdate(activity, info, onDone);
                    return;
                }
                UpdateManager.installApk(activity, apkFile, info, onDone);
                break;
            default:
                WorkerUpdater.c((androidx.work.impl.WorkDatabase) this.activity,
                        (androidx.work.impl.model.WorkSpec) this.dialog, (androidx.work.impl.model.WorkSpec) this.cancelled,
                        (java.util.List) this.callback, (String) this.onDone, (java.util.Set) this.apkFile, checkSize);
                break;
        }
    }

    public ApkInstallTask(androidx.work.impl.WorkDatabase activity, androidx.work.impl.model.WorkSpec dialog,
                          androidx.work.impl.model.WorkSpec cancelled, java.util.List callback,
                          String onDone, java.util.Set apkFile, boolean checkSize) {
            this.mode = 1;
            this.activity = activity;
            this.dialog = dialog;
            this.cancelled = cancelled;
            this.callback = callback;
            this.onDone = onDone;
            this.apkFile = apkFile;
            this.checkSize = checkSize;
    }
}
