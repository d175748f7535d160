/*
 * Static wrappers, each around one Android or Java platform call that exists only on newer API
 * levels: picture-in-picture, notification channels, non-exported receivers, audio focus requests,
 * StrictMode unbuffered I/O detection, Duration and Files. The class keeps no state, and its
 * methods do not depend on one another.
 */
package app.handlers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import lantevik.welmetro.activity.ExoPlayerActivity;
import tasks.PlaybackReceiver;

public abstract class PlatformApiHelper {

    /** Enters picture-in-picture mode with {@code params}. */
    public static void enterPictureInPicture(ExoPlayerActivity activity, PictureInPictureParams params) {
        // The boolean the platform call returns is not passed back.
        activity.enterPictureInPictureMode(params);
    }

    /** Creates the low-importance notification channel used for downloads. */
    public static NotificationChannel createDownloadChannel() {
        // Only the channel object is built here; it has no effect until it is registered with
        // NotificationManager.createNotificationChannel, and low importance means notifications on
        // it make no sound.
        return new NotificationChannel(
                "download_ch_1",
                "Online Channel download",
                NotificationManager.IMPORTANCE_LOW
        );
    }

    /** Creates a fresh {@link PictureInPictureParams.Builder}. */
    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    /**
     * Registers {@code receiver} as not exported and returns the sticky {@link Intent}
     * the filter matched, if any.
     */
    public static Intent registerReceiverCompat(androidx.nemosofts.b_2 context, PlaybackReceiver receiver, IntentFilter filter) {
        // With RECEIVER_NOT_EXPORTED, broadcasts from other apps are not delivered to the
        // receiver; the return is null when no sticky broadcast matches.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /** Creates a fresh {@link AudioFocusRequest.Builder}. */
    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int gainType) {
        return new AudioFocusRequest.Builder(gainType);
    }

    /** A ten-second duration. */
    public static Duration tenSecondTimeout() {
        // 10,000,000,000 ns divided by 1,000,000,000 ns per second gives 10 s.
        return Duration.ofNanos(10_000_000_000L);
    }

    /** Does nothing. */
    public static void noOp() {
    }

    /** Requests audio focus on {@code audioManager} with {@code request}. */
    public static void requestAudioFocus(AudioManager audioManager, AudioFocusRequest request) {
        // The grant or failure code from requestAudioFocus is not returned to the caller.
        audioManager.requestAudioFocus(request);
    }

    /** Enables {@code detectUnbufferedIo()} on {@code builder}. */
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        // This only marks the builder; nothing is enforced until the policy is built and passed to
        // StrictMode.setThreadPolicy.
        builder.detectUnbufferedIo();
    }

    /** Deletes {@code path} if it exists. */
    public static void deleteFile(Path path) throws IOException {
        // A missing file is not an error, but a non-empty directory throws
        // DirectoryNotEmptyException.
        Files.deleteIfExists(path);
    }
}
