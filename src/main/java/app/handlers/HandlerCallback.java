/*
 * Handles Looper messages for three targets chosen by kind: the download notification in
 * DownloadService, a set of listener holders being flushed, and a dispatcher whose message codes
 * each trigger one member call. Case 0 returns false, so the Handler's own handleMessage still
 * runs afterwards. The other cases return true for the messages they consume.
 */
package app.handlers;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.FlagSet;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import app.model.ContentItem;
import lantevik.welmetro.activity.DownloadService;

public final class HandlerCallback implements Handler.Callback {

    public final int kind;
    public final Object target;

    public HandlerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                DownloadService downloadService = (DownloadService) this.target;
                // pendingItems is static and shared, and its first entry supplies the title and
                // progress shown.
                ArrayList<ContentItem> array_list = DownloadService.pendingItems;
                int i = message.what;
                if (i == 0) {
                    if (!array_list.isEmpty()) {
                        downloadService.remoteViews.setTextViewText(R.id.nf_title, array_list.get(0).title);
                        // The counter shows done-so-far over total: with downloadCount 5 and 3
                        // entries in pendingItems it reads 5 - (3 - 1) = 3, giving "3/5" plus the
                        // downloading text.
                        downloadService.remoteViews.setTextViewText(R.id.nf_percentage, (downloadService.downloadCount - (DownloadService.pendingItems.size() - 1)) + "/" + downloadService.downloadCount + " " + downloadService.getString(R.string.downloading));
                        // Every update re-posts notification id 1002, so the same notification is
                        // replaced rather than stacked.
                        downloadService.notificationManager.notify(1002, downloadService.notificationBuilder.build());
                    }
                } else if (i == 1) {
                    // message.obj must hold integer text such as "45"; anything else makes
                    // parseInt throw.
                    int progress = Integer.parseInt(message.obj.toString());
                    if (!array_list.isEmpty()) {
                        array_list.get(0).progress = progress;
                        downloadService.remoteViews.setProgressBar(R.id.progress, 100, progress, false);
                        downloadService.notificationManager.notify(1002, downloadService.notificationBuilder.build());
                    }
                } else if (i == 2) {
                    try {
                        // Blocks the handling thread for 500 ms before showing the finished state.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that sleep cleared, so callers can still see
                        // it.
                        Thread.currentThread().interrupt();
                    }
                    downloadService.remoteViews.setProgressBar(R.id.progress, 100, 100, false);
                    downloadService.remoteViews.setTextViewText(R.id.nf_percentage, downloadService.downloadCount + "/" + downloadService.downloadCount + " " + downloadService.getString(R.string.downloaded));
                    downloadService.notificationManager.notify(1002, downloadService.notificationBuilder.build());
                    // Resetting the total lets the next batch start its counter from zero.
                    downloadService.downloadCount = 0;
                }
                return false;

            case 1:
                s4.t0_2 listenerSet = (s4.t0_2) this.target;
                z1.o_2 listener = (z1.o_2) listenerSet.e;
                for (z1.p_2 eventListenerHolder : (CopyOnWriteArraySet<z1.p_2>) listenerSet.f) {
                    // A holder is sent only if c is set and d is not; swapping in a fresh cj.d_2
                    // and clearing c before calling the listener means the same flags are never
                    // delivered twice.
                    if (!eventListenerHolder.d && eventListenerHolder.c) {
                        FlagSet flags = eventListenerHolder.b.e();
                        eventListenerHolder.b = new cj.d_2(2);
                        eventListenerHolder.c = false;
                        listener.e(eventListenerHolder.a, flags);
                    }
                    // Stop when a new flush has already been queued.
                    if (((z1.d0_2) listenerSet.d).a_4.hasMessages(1)) {
                        return true;
                    }
                }
                return true;

            default:
                z1.z_2 eventDispatcher = (z1.z_2) this.target;
                switch (message.what) {
                    case 1:
                        eventDispatcher.g.a();
                        return true;
                    case 2:
                        eventDispatcher.h.a();
                        return true;
                    case 3:
                        eventDispatcher.i.a();
                        return true;
                    case 4:
                        eventDispatcher.j.a();
                        return true;
                    // Unknown codes return false, so the Handler handles them itself.
                    default:
                        return false;
                }
        }
    }
}
