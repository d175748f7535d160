/*
 * Downloads the update APK on a background thread into a sibling ".part" file, then renames it
 * onto the target path. The caller shares the cancel flag and the slot holding the running
 * NetworkCall, so the dialog's cancel button can set the flag and cancel the call. The call is
 * stored before the flag is read. Whole-percent progress goes to the UI thread through
 * MultiTaskRunnable. After the attempt, including a missing directory, cancellation or an I/O
 * error, an ApkInstallTask is posted with the success flag, the target file and the finish
 * callback.
 */
package app.api;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.config.AppHelper;
import app.http.HttpClient;
import app.http.HttpClientBuilder;
import app.http.HttpResponse;
import app.http.ResponseBody;
import app.network.NetworkCall;
import app.request.Request;
import app.request.RequestBuilder;
import app.ui.AppDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DownloadTask implements Runnable {
    public final UpdateInfo info;
    public final File file;
    /**
     * Shared with the cancel button's listener (OptionClickListener kind 0), which reads the call
     * from here to cancel it.
     */
    public final AtomicReference<NetworkCall> resultRef;
    /**
     * Set to true by the cancel listener; read once before the request starts and handed on to
     * ApkInstallTask.
     */
    public final AtomicBoolean cancelled;
    public final Activity activity;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final AppDialog dialog;
    public final Runnable onFinished;

    public DownloadTask(UpdateInfo info, File file, AtomicReference resultRef, AtomicBoolean cancelled, Activity activity, ProgressBar progressBar, TextView progressText, AppDialog dialog, Runnable onFinished) {
        this.info = info;
        this.file = file;
        this.resultRef = resultRef;
        this.cancelled = cancelled;
        this.activity = activity;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.dialog = dialog;
        this.onFinished = onFinished;
    }

    @Override
    public void run() {
        // Stays false on every failure path, so ApkInstallTask can tell a missing or partial
        // download from a good one.
        boolean success = false;

        String url = this.info.apkUrl;
        File dir = this.file.getParentFile();
        // Without a usable parent directory nothing is downloaded and success stays false.
        if (dir != null && (dir.exists() || dir.mkdirs())) {
            // Bytes are written here first, so a half-written download never sits at the target
            // path.
            File partial = new File(dir, "update.apk.part");
            // Starts from the client AppHelper provides and gives it a 60-second timeout for the
            // large transfer.
            HttpClientBuilder builder = AppHelper.createHttpClient().newBuilder();
            builder.setTimeout(60L, TimeUnit.SECONDS);
            HttpClient client = new HttpClient(builder);
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url(url);
            requestBuilder.get();
            Request request = new Request(requestBuilder);
            NetworkCall call = new NetworkCall(client, request, false);

            // The call is stored before the flag is read. A cancel after this point can still
            // abort the request through resultRef, and one that came earlier is caught by the
            // check below.
            this.resultRef.set(call);
            if (!this.cancelled.get()) {
                try {
                    boolean complete = false;
                    // try-with-resources closes the response on every path, including a
                    // non-successful status.
                    try (HttpResponse response = call.execute()) {
                        ResponseBody body = response.body;
                        if (response.successful && body != null) {
                            // Can be zero or negative when the server sends no length; progress is
                            // then never posted.
                            long total = body.contentLength();

                            try (InputStream input = body.source().inputStream();
                                 OutputStream output = new FileOutputStream(partial)) {
                                byte[] buf = new byte[8192];
                                long downloaded = 0L;
                                int lastPercent = -1;

                                int read;
                                while ((read = input.read(buf)) != -1) {
                                    output.write(buf, 0, read);
                                    downloaded += (long) read;
                                    if (total > 0L) {
                                        // Multiplying by 100 first in long keeps precision.
                                        // Example: total 2,000,000 and downloaded 8,192 gives
                                        // 819,200,000 / 2,000,000 = 0, so the first post carries
                                        // 0.
                                        int percent = (int) (100L * downloaded / total);
                                        // Posts only when the whole percent changes, so there are
                                        // at most 101 UI updates however many buffers arrive.
                                        if (percent != lastPercent) {
                                            lastPercent = percent;
                                            this.activity.runOnUiThread(new MultiTaskRunnable(this.progressBar, percent, this.progressText, 0));
                                        }
                                    }
                                }
                            }
                            // Reached only after the stream hit end of data without an exception;
                            // a non-successful response or a null body leaves it false.
                            complete = true;
                        }
                    }

                    // The finished download only replaces the target when an old copy is gone or could be removed
                    if (complete && !(this.file.exists() && !this.file.delete())) {
                        // renameTo reports failure by returning false, and that result becomes the
                        // task's outcome.
                        success = partial.renameTo(this.file);
                    }
                } catch (IOException err) {
                    // An IOException from the request, the read or the write lands here. The
                    // partial file is removed and success stays false.
                    if (partial.exists()) {
                        partial.delete();
                    }
                }
            }
        }

        // Posted to the UI thread after every path through run that doesn't throw an unchecked
        // exception, carrying the outcome.
        this.activity.runOnUiThread(new ApkInstallTask(this.activity, this.dialog, this.cancelled, this.info, this.onFinished, success, this.file));
    }
}
