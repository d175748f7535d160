/*
 * Downloads movies and episodes one after another, in the foreground with notification 1002 on
 * channel download_ch_1. Each start adds one download to the static queues (the item, its source
 * address, its name and its target file; index 0 is the one running) unless its stream id is
 * queued already: extras "video_url",
 * "video_title", "stream_id" and "image_url" (the poster, kept as the row's image). DispatchRunnable
 * kind 19 starts the first queued download; ResultCallback kind 19 writes it and calls
 * finishDownload, which records it in the database and starts the next. Progress reaches the
 * notification through DownloadProgressListener and handler (HandlerCallback kind 0).
 */
package lantevik.welmetro.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.homeplayer.pro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.handlers.HandlerCallback;
import app.handlers.PlatformApiHelper;
import app.model.ContentItem;
import app.welmetro.dispatch.DispatchRunnable;
import httpclient.HttpClient;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import network.NetworkCall;

public class DownloadService extends Service {

    public static final ArrayList<ContentItem> pendingItems = new ArrayList<>();
    public static final ArrayList<String> pendingUrls = new ArrayList<>();
    public static final ArrayList<String> pendingNames = new ArrayList<>();
    public static final ArrayList<String> pendingPaths = new ArrayList<>();

    public Handler handler;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public RemoteViews remoteViews;
    /** Downloads of the current batch, for the "done/total" counter. */
    public int downloadCount;
    /** Set when the service goes away; a running download stops at its next block. */
    public volatile boolean stopRequested;
    public HttpClient client;
    public NetworkCall call;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper(), new HandlerCallback(this, 0));
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(PlatformApiHelper.createDownloadChannel());
        remoteViews = new RemoteViews(getPackageName(), R.layout.layout_download_notification);
        notificationBuilder = new NotificationCompat.Builder(this, "download_ch_1")
                .setSmallIcon(R.drawable.ic_file_download)
                .setCustomContentView(remoteViews)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = notificationBuilder.build();
        startForeground(1002, notification);
        String url = intent == null ? null : intent.getStringExtra("video_url");
        if (url == null || url.isEmpty()) {
            if (pendingItems.isEmpty()) stopSelf();
            return START_NOT_STICKY;
        }
        ContentItem item = new ContentItem();
        item.title = intent.getStringExtra("video_title");
        if (item.title == null) item.title = "";
        item.streamId = intent.getStringExtra("stream_id");
        item.imagePath = intent.getStringExtra("image_url");
        item.tableName = "download_movie";
        item.key = item.streamId;
        item.filePath = targetFile(item, url).getAbsolutePath();

        boolean idle;
        synchronized (this) {
            if (item.streamId != null
                    && pendingItems.stream().anyMatch(queued -> Objects.equals(queued.streamId, item.streamId))) {
                return START_NOT_STICKY;
            }
            idle = pendingItems.isEmpty();
            pendingItems.add(item);
            pendingUrls.add(url);
            pendingNames.add(item.title);
            pendingPaths.add(item.filePath);
            downloadCount++;
        }
        handler.sendEmptyMessage(0);
        if (idle) {
            new DispatchRunnable(this, 19).run();
        }
        return START_NOT_STICKY;
    }

    /** The app's own movies folder, named after the stream and keeping the source's extension. */
    private File targetFile(ContentItem item, String url) {
        String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        int dot = path.lastIndexOf('.');
        String extension = dot > path.lastIndexOf('/') ? path.substring(dot) : ".mp4";
        String name = (item.streamId != null ? item.streamId : String.valueOf(System.currentTimeMillis()))
                + "_" + item.title.replaceAll("[^A-Za-z0-9._-]", "_") + extension;
        return new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), name);
    }

    /**
     * The running download (queue index 0) ended: a written file is recorded, then the next one
     * starts; after the last one the notification shows the batch done and the service stops.
     */
    public void finishDownload(ContentItem item, boolean saved) {
        if (saved) {
            DatabaseHelper db = new DatabaseHelper(this);
            db.addDownload(item);
            db.close();
        }
        boolean more;
        synchronized (this) {
            if (!pendingItems.isEmpty()) {
                pendingItems.remove(0);
                pendingUrls.remove(0);
                pendingNames.remove(0);
                pendingPaths.remove(0);
            }
            if (stopRequested) {
                pendingItems.clear();
                pendingUrls.clear();
                pendingNames.clear();
                pendingPaths.clear();
            }
            more = !pendingItems.isEmpty();
        }
        if (more) {
            new DispatchRunnable(this, 19).run();
        } else if (!stopRequested) {
            handler.sendEmptyMessage(2);
            stopForeground(STOP_FOREGROUND_DETACH);
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        stopRequested = true;
        if (call != null) call.call.cancel();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
