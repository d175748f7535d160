/*
 * The main-thread handler of a DownloadProgressListener (kind 12), for reports made on the
 * download's own thread: 1 (started) shows the item on the notification, 2 forwards the percent,
 * 3 (the last block) forwards 100 percent.
 */
package k2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.handlers.DownloadProgressListener;
import lantevik.welmetro.activity.DownloadService;

public final class b_2 extends Handler {

    public final Object owner;
    public final int kind;

    public b_2(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message message) {
        DownloadProgressListener listener = (DownloadProgressListener) owner;
        switch (message.what) {
            case 1 -> ((DownloadService) listener.downloadService).handler.sendEmptyMessage(0);
            case 2 -> {
                float percent = message.getData().getFloat("percent");
                if (percent >= 0.0f) listener.sendPercentMessage(percent);
            }
            default -> listener.sendPercentMessage(1.0f);
        }
    }
}
