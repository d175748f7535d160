/*
 * The answer of one download request of DownloadService (kind 19): the body is written to the
 * queued item's file, reporting progress through a DownloadProgressListener, and the service is
 * told whether the file was written. A failed or stopped download leaves no partial file.
 */
package results;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.handlers.DownloadProgressListener;
import app.model.ContentItem;
import lantevik.welmetro.activity.DownloadService;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import request.RequestBuilder;

/**
 * Only owner and task are read here: owner must be a DownloadService and task the queued
 * RequestBuilder, or the casts throw ClassCastException.
 */
public final class ResultCallback implements Callback {

    public final int kind;
    public final Object owner;
    public final Object task;
    public final boolean flag;

    public ResultCallback(int kind, Object owner, Object task, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
        this.flag = flag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        RequestBuilder download = (RequestBuilder) task;
        // Removes whatever was already created at the target path, so a failed call leaves no
        // partial file; a missing file is just not deleted.
        new File(download.path).delete();
        ((DownloadService) owner).finishDownload((ContentItem) download.item, false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        DownloadService service = (DownloadService) owner;
        RequestBuilder download = (RequestBuilder) task;
        File file = new File(download.path);
        boolean written = false;
        // Try-with-resources closes the body even when the copy throws, which releases the
        // connection.
        try (ResponseBody body = response.body()) {
            // A non-2xx status or a missing body skips the copy, so written stays false, the file
            // is deleted and the service is told false.
            if (response.isSuccessful() && body != null) {
                DownloadProgressListener progress = new DownloadProgressListener();
                progress.downloadService = service;
                // Is -1 when the length is unknown; the fraction then stays 0. Example: 8192 of
                // 32768 bytes gives 0.25.
                long total = body.contentLength();
                long received = 0;
                File folder = file.getParentFile();
                // Creates missing parent folders first, since FileOutputStream cannot open a file
                // in a folder that does not exist.
                if (folder != null) folder.mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[16384];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        // Checked once per 16 KiB chunk; the exception lands in the catch below,
                        // so a stopped download counts as failed and its file is removed.
                        if (service.stopRequested) throw new IOException("download stopped");
                        out.write(buffer, 0, read);
                        received += read;
                        progress.onProgress(received, total, total > 0 ? received / (float) total : 0.0f);
                    }
                }
                // Reached only after both streams closed without error.
                written = true;
            }
        } catch (IOException e) {
            written = false;
        }
        if (!written) file.delete();
        service.finishDownload((ContentItem) download.item, written);
    }
}
