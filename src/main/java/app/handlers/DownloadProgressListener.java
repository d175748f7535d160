/*
 * Receives download progress callbacks and turns them into Handler messages, throttled to about
 * one report per 100 ms. On the main thread it sends straight to DownloadService's handler; from
 * other threads it posts bundled values through its own main-looper handler. The class also
 * implements f2.x0_2: getPositionUs advances a stored position by elapsed real time scaled by the
 * stored playback parameters, and setPlaybackParameters rebases that position before swapping
 * them.
 */
package app.handlers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.media3.common.PlaybackParameters;

import lantevik.welmetro.activity.DownloadService;

public final class DownloadProgressListener implements f2.x0_2 {

    public Object downloadService;
    public Object handler;
    public long startTimeMs;
    public boolean started;
    public long lastPositionUs;

    // Lazily creates the main-thread handler; double-checked so only one is made.
    public void ensureHandler() {
        if (this.handler != null) {
            return;
        }
        synchronized (DownloadProgressListener.class) {
            if (this.handler == null) {
                this.handler = new k2.b_2(this, Looper.getMainLooper(), 12);
            }
        }
    }

    public void onProgress(long bytesDownloaded, long contentLength, float percentDownloaded) {
        // The start message is sent once per listener, on the first progress call.
        if (!started) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Handler handler = ((DownloadService) this.downloadService).handler;
                Message message = handler.obtainMessage();
                message.what = 0;
                handler.sendMessage(message);
            } else {
                ensureHandler();
                Message message = ((k2.b_2) this.handler).obtainMessage();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putLong("totalBytes", contentLength);
                message.setData(bundle);
                ((k2.b_2) this.handler).sendMessage(message);
            }
            started = true;
        }

        // All three values at -1 is a sentinel that is forwarded unchanged, without throttling or
        // the completion check.
        if (bytesDownloaded == -1L && contentLength == -1L && percentDownloaded == -1.0f) {
            sendProgressMessage(-1L, -1L, -1.0f, -1.0f);
            return;
        } else {
            long positionUs = System.currentTimeMillis() - startTimeMs;
            // Reports when 100 ms have passed since the last report, and always for the final
            // chunk, so completion is never swallowed by the throttle.
            if (positionUs >= 100 || bytesDownloaded == contentLength || percentDownloaded >= 1.0f) {
                long divisor = positionUs == 0 ? 1 : positionUs;
                // Bytes per millisecond since the last report: 500,000 new bytes over 250 ms gives
                // 2,000. The zero guard only matters in the final-chunk case.
                long speed = (bytesDownloaded - lastPositionUs) / divisor;
                sendProgressMessage(bytesDownloaded, contentLength, percentDownloaded, speed);
                startTimeMs = System.currentTimeMillis();
                lastPositionUs = bytesDownloaded;
            }
        }
        // Completion is signalled separately only from background threads.
        if ((bytesDownloaded == contentLength || percentDownloaded >= 1.0f) && Looper.myLooper() != Looper.getMainLooper()) {
            ensureHandler();
            Message message = ((k2.b_2) this.handler).obtainMessage();
            message.what = 3;
            ((k2.b_2) this.handler).sendMessage(message);
        }
    }

    public void sendProgressMessage(long bytesDownloaded, long contentLength, float percentDownloaded, float speed) {
        // The main-thread path forwards only the percentage; bytes, total and speed are dropped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sendPercentMessage(percentDownloaded);
        } else {
            ensureHandler();
            Message message = ((k2.b_2) this.handler).obtainMessage();
            message.what = 2;
            Bundle bundle = new Bundle();
            bundle.putLong("numBytes", bytesDownloaded);
            bundle.putLong("totalBytes", contentLength);
            bundle.putFloat("percent", percentDownloaded);
            bundle.putFloat("speed", speed);
            message.setData(bundle);
            ((k2.b_2) this.handler).sendMessage(message);
        }
    }

    public void sendPercentMessage(float percentDownloaded) {
        Boolean stopDownloads = false;
        Handler handler = ((DownloadService) this.downloadService).handler;
        // The percentage is only forwarded while the service's stopRequested flag equals false.
        if (stopDownloads.equals(((DownloadService) downloadService).stopRequested)) {
            Message message = handler.obtainMessage();
            message.what = 1;
            // Sent as truncated whole-percent text: 0.456 becomes "45".
            message.obj = (int) (percentDownloaded * 100) + "";
            handler.sendMessage(message);
        }
    }

    public void resetPosition(long positionUs) {
        startTimeMs = positionUs;
        if (started) {
            ((z1.b0_2)(z1.e_2) this.handler).getClass();
            lastPositionUs = SystemClock.elapsedRealtime();
        }
    }

    public void start() {
        if (!started) {
            ((z1.b0_2)(z1.e_2) this.handler).getClass();
            lastPositionUs = SystemClock.elapsedRealtime();
            started = true;
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (started) {
            // Captures the position reached under the old parameters and restarts elapsed counting
            // from now, so only time after this call is scaled by the new ones.
            resetPosition(getPositionUs());
        }
        this.downloadService = playbackParameters;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return (PlaybackParameters) this.downloadService;
    }

    @Override
    public long getPositionUs() {
        long positionUs = this.startTimeMs;
        if (started) {
            ((z1.b0_2)(z1.e_2) this.handler).getClass();
            long elapsedSinceLastReferenceUs = SystemClock.elapsedRealtime() - lastPositionUs;
            PlaybackParameters playbackParameters = (PlaybackParameters) downloadService;
            return positionUs + (playbackParameters.speed == 1.0f ? z1.f0_2.R(elapsedSinceLastReferenceUs) : playbackParameters.getMediaTimeUsForPlayoutTimeMs(elapsedSinceLastReferenceUs));
        }
        // Before start, the stored position is returned unchanged.
        return positionUs;
    }

    @Override
    public boolean hasSkippedSilenceSinceLastCall() {
        return false;
    }
}
