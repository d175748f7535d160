/*
 * Runnable with two unrelated jobs, chosen by which constructor is used: mode 0 finishes an APK
 * update download, and mode 1 writes an updated WorkManager work spec and its tags. In mode 0 it
 * checks the activity and the download outcome. It then either installs the file through
 * UpdateManager.installApk or returns to UpdateManager.checkUpdate with the same info and
 * completion runnable. In mode 1 the Object fields are reinterpreted as a database, two specs, a
 * list, an id and a tag set. That is why the fields are typed Object and cast back in run().
 */
package app.api;

import android.app.Activity;
import android.widget.Toast;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.EnqueueUtilsKt;

import com.homeplayer.pro.R;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ApkInstallTask implements Runnable {

    // Selects which action run() performs
    public final int mode;
    /**
     * Each Object field holds a different type per mode, and the casts in run() assume the pairing
     * set by the matching constructor; a mismatch throws ClassCastException.
     */
    public final Object activity;
    public final Object dialog;
    public final Object cancelled;
    public final Object callback;
    public final Object onDone;
    public final boolean checkSize;
    public final Object apkFile;

    /**
     * Mode 0 constructor; a checkSize of false makes run() show the download-failed toast instead
     * of inspecting the file.
     */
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
                // A finishing activity ends the task without dismissing the dialog, showing a
                // toast or installing anything.
                if (activity.isFinishing()) {
                    return;
                }
                // The progress dialog is closed before any branch below, since every later outcome
                // either installs or goes back to the update check.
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
                // The value returned by getApkVersion decides what happens next. At 13 or less the
                // file is deleted, the invalid-APK toast is shown and control returns to the
                // update check; anything larger goes on to installation.
                long size = UpdateManager.getApkVersion(activity, apkFile);
                if (size <= 13) {
                    if (!apkFile.delete()) {
                    }
                    Toast.makeText(activity, R.string.update_invalid_apk, Toast.LENGTH_LONG).show();
                    UpdateManager.checkUpdate(activity, info, onDone);
                    return;
                }
                UpdateManager.installApk(activity, apkFile, info, onDone);
                break;
            default: {
                // WorkerUpdater's update step (private there): the new spec keeps the old one's state,
                // attempt count and enqueue time, takes the next generation, and gets the new tags.
                androidx.work.impl.WorkDatabase db = (androidx.work.impl.WorkDatabase) this.activity;
                WorkSpec spec = (WorkSpec) this.dialog;
                WorkSpec old = (WorkSpec) this.cancelled;
                String id = (String) this.onDone;
                // The rebuilt spec passes through wrapInConstraintTrackingWorkerIfNeeded, together
                // with the list held in callback, before it is stored.
                db.workSpecDao().updateWorkSpec(EnqueueUtilsKt.wrapInConstraintTrackingWorkerIfNeeded((java.util.List) this.callback,
                        new WorkSpec(spec.id, old.state, spec.workerClassName, spec.inputMergerClassName, spec.input,
                                spec.output, spec.initialDelay, spec.intervalDuration, spec.flexDuration, spec.constraints,
                                old.runAttemptCount, spec.backoffPolicy, spec.backoffDelayDuration, old.lastEnqueueTime,
                                spec.minimumRetentionDuration, spec.scheduleRequestedAt, spec.expedited,
                                spec.outOfQuotaPolicy, spec.getPeriodCount(), old.getGeneration() + 1)));
                // Tags are replaced wholesale: every old tag row for the id is deleted before the
                // new set is inserted, so reversing the two calls would delete the new tags as
                // well.
                db.workTagDao().deleteByWorkSpecId(id);
                db.workTagDao().insertTags(id, (java.util.Set) this.apkFile);
                // When checkSize is false, the spec's schedule time is reset to -1 and its stored
                // progress is removed.
                if (!checkSize) {
                    db.workSpecDao().markWorkSpecScheduled(id, -1L);
                    db.workProgressDao().delete(id);
                }
                break;
            }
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
