/*
 * Drives a movie download from the details screen of movie 202 through DownloadService. The test
 * then checks what the download leaves behind: the database row, the saved file, the final
 * notification, and the downloads list that plays and deletes that file. The service is not
 * started on its own here; each intent that a click starts is handed to one created service by
 * hand. The test then waits on the service's static pendingItems queue to empty.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.homeplayer.pro.R;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import app.model.ContentItem;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.DownloadService;
import lantevik.welmetro.activity.ExoPlayerActivity;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import testsupport.Steps;
import testsupport.StubServers;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Fresh servers for each test, so the movie file is served again for every download.
     */
    @Rule
    public final StubServers servers = new StubServers();

    /** Taps download on the details of movie 202, with downloads allowed, and runs the service with each start. */
    private DownloadService download(int taps) {
        Steps.signIn(servers, "stream");
        Application app = RuntimeEnvironment.getApplication();
        // The "is_download" preference is set to true before the details screen is built, so that
        // screen has downloads allowed when it sets up its download button.
        app.getSharedPreferences("APPLICATION_ID_sp_lantevik", Context.MODE_PRIVATE).edit().putBoolean("is_download", true).apply();
        DetailsMovieActivity details = Robolectric.buildActivity(DetailsMovieActivity.class, new Intent()
                .putExtra("stream_id", "202").putExtra("stream_name", "Quiet Harbour")
                .putExtra("stream_icon", "").putExtra("stream_rating", "6.4")).setup().get();
        // Waits until the details screen knows the file extension from the provider; the saved
        // file's name then ends in ".mkv".
        Steps.until(() -> details.extension.equals("mkv"));
        // The service is created once and reused, so a second tap reaches the same instance and
        // its queue rather than a new service.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        for (int tap = 1; tap <= taps; tap++) {
            details.findViewById(R.id.iv_download).performClick();
            // Each tap's started intent is delivered with startId equal to the tap number, for
            // example 1 and 2 for two taps.
            service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, tap);
        }
        // An empty pendingItems means every queued download has finished, since the queue is
        // static and shared across the service.
        Steps.until(() -> DownloadService.pendingItems.isEmpty());
        return service.get();
    }

    @Test
    public void downloadSavesTheMovieFileAndReportsItDone() {
        DownloadService service = download(1);
        ContentItem row = new DatabaseHelper(service).loadDownloads().get(0);
        assertEquals("202", row.streamId);
        assertEquals("Quiet Harbour", row.title);
        assertTrue(new File(row.filePath).length() > 0);
        assertTrue(row.filePath.endsWith(".mkv"));

        // The service stops itself after the last item, and idling then lets the final
        // notification be posted before it is read.
        Steps.until(() -> shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idle();
        Notification done = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1002);
        // The notification's RemoteViews is inflated into a throwaway FrameLayout so that the text
        // it shows can be read; "1/1 Downloaded" means one finished out of one queued.
        View shown = done.contentView.apply(service, new FrameLayout(service));
        assertEquals("1/1 Downloaded", ((TextView) shown.findViewById(R.id.nf_percentage)).getText().toString());
    }

    @Test
    public void aMovieDownloadedTwiceIsListedOnce() {
        // Two taps on the same movie run two service starts, but they still leave a single row in
        // the database.
        assertEquals(1, new DatabaseHelper(download(2)).loadDownloads().size());
    }

    @Test
    public void downloadsListPlaysAndDeletesTheSavedFile() {
        download(1);
        // The downloads list needs READ_MEDIA_VIDEO granted before it opens, or it would not read
        // the saved files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        Steps.until(() -> downloads.adapter != null);
        String file = downloads.items.get(0).filePath;

        View card = Steps.row(downloads.recyclerView, 0).findViewById(R.id.fd_movie_card);
        card.performClick();
        Intent player = shadowOf(downloads).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("download", player.getStringExtra("player_type"));
        assertEquals(file, player.getStringExtra("video_url"));

        // A long press opens a confirm dialog; answering yes removes both the file and the row,
        // and the screen then falls back to its empty layout.
        card.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes).performClick();
        assertFalse(new File(file).exists());
        assertTrue(new DatabaseHelper(downloads).loadDownloads().isEmpty());
        assertEquals(View.VISIBLE, downloads.emptyLayout.getVisibility());
    }
}
