/*
 * Packs many small deferred actions into one Runnable: each instance holds a kind code, a target
 * and an argument, and run() switches on the kind to decide how to cast the two objects and what
 * to do with them. The actions cover player and media-session callbacks, listener fan-out, content
 * sync, view and animation tweaks, and the handling of one incoming RTSP message. Callers build an
 * instance and hand it to a Handler, an executor or an animation. Some cases create or run further
 * instances: kind 1 posts a kind 2, and kind 21 runs a nested task while holding a lock. All
 * fields are final and nothing is shared between instances, but a kind that does not match the
 * runtime types of target and argument fails with ClassCastException only when run() executes.
 */
package app.player.tasks;

import af.t1_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.ui.PlayerView;

import com.google.common.util.concurrent.e1_2;

import app.player.tasks.b0_2;
import app.player.tasks.e0_2;
import app.player.tasks.r_2;
import app.player.tasks.s_2;

import com.google.common.collect.ImmutableList;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import n4.i1_2;
import n4.k1_2;
import n4.m1_2;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionResult;

import lantevik.welmetro.activity.DataSyncActivity;
import lantevik.welmetro.activity.DialogActivity;
import lantevik.welmetro.activity.ExoPlayerActivity;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import lantevik.welmetro.activity.LauncherActivity;

import player.LivePlayerActionRunnable;
import app.handlers.PlayerActionRunnable;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run(). Values 0 to 28 have their own cases, and any other value falls
     * through to the default launcher case.
     */
    public final int kind;
    /**
     * The object the action works on. Its runtime type must match the cast made by the case that
     * kind selects.
     */
    public final Object target;
    /**
     * Extra input for the action, cast per case. It is null-tolerant only where the chosen case
     * never dereferences it.
     */
    public final Object argument;

    /**
     * Fixes kind at 16, so run() only null-checks the session and runs the given Runnable. The
     * second parameter is accepted but never stored.
     */
    public DispatchRunnable(n4.c0_2 target, MediaSession.ControllerInfo unused, Runnable argument) {
        this.kind = 16;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                r_2 target = (r_2) this.target;
                DecoderCounters lock = (DecoderCounters) argument;
                // Waits until any holder of the lock has released it
                synchronized (lock) {
                }
                // Once the monitor has been passed, the player's listener reports the counters
                // and clears the audio format.
                s_2 manager = target.b;
                String str = z1.f0_2.a_4;
                manager.onAudioDisabled(lock);
                return;
            }
            case 1: {
                ba.s_2 routingHelper = (ba.s_2) this.target;
                AudioRouting audioRouting = (AudioRouting) this.argument;
                // getRoutedDevice can return null. That case is dropped, so a kind 2 task is only
                // ever created with a real device.
                AudioDeviceInfo routedDevice = audioRouting.getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) routingHelper.c).post(new DispatchRunnable(2, routingHelper, routedDevice));
                }
                return;
            }
            case 2: {
                ba.s_2 routingHelper = (ba.s_2) this.target;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.argument;
                // Does nothing unless d is set.
                if ((b0_2) routingHelper.d != null) {
                    AudioCapabilitiesReceiver receiver = ((e0_2) ((s5.g_2) routingHelper.b).s).h;
                    // Skips the update when there is no receiver. The receiver ignores the device
                    // it already has, so repeated routing callbacks for the same device change
                    // nothing; a new one makes it read the audio capabilities for that device.
                    if (receiver == null) {
                        return;
                    }
                    receiver.setRoutedDevice(audioDeviceInfo);
                }
                return;
            }
            case 3: {
                androidx.room.c0_2 executor = (androidx.room.c0_2) this.target;
                Runnable runnable = (Runnable) this.argument;
                // The finally block makes b() run on the executor even when the runnable throws.
                // The exception still propagates to the caller of run().
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.b();
                }
            }
            case 4: {
                k2.f_2 reference = (k2.f_2) this.target;
                Format format = (Format) this.argument;
                k2.g_2 manager = reference.v;
                // Returns without acquiring anything when the manager's G is zero or the
                // reference's u flag is already set. Otherwise t is obtained from b and the
                // reference is added to E.
                if (manager.G == 0 || reference.u) {
                    return;
                }
                Looper looper = manager.K;
                // getClass() acts as an explicit null check on K, so a missing looper throws
                // NullPointerException before b is called.
                looper.getClass();
                reference.t = manager.b(looper, reference.s, format, false);
                manager.E.add(reference);
                return;
            }
            case 5: {
                ((c3.f_2) this.target).f((Typeface) this.argument);
                return;
            }
            case 6: {
                l2.q_2 loader = (l2.q_2) this.target;
                l2.j_2 playlist = (l2.j_2) this.argument;
                i9.d_2 callback = loader.u;
                // Looks up the m2.b_2 stored for the playlist URI E and calls c(true) on it. If no
                // entry exists for that URI, the cast value is null and this throws
                // NullPointerException.
                Uri uri = playlist.E;
                ((m2.b_2) ((l2.k) callback.t).t.v.get(uri)).c(true);
                return;
            }
            case 7: {
                // Cases 7 to 11 share one shape. Each fetches the listener collection from the
                // dispatcher's source and calls one callback on every listener, passing the
                // source's instance and the argument. They differ only in the argument type and
                // the listener method that takes it; the enum of each kind is read in the order
                // PlayerConstants declares them (state, quality, error, rate).
                le.h_2 dispatcher = (le.h_2) this.target;
                PlayerConstants.PlayerState value = (PlayerConstants.PlayerState) this.argument;
                YouTubePlayerBridge.YouTubePlayerBridgeCallbacks source = dispatcher.a;
                Iterator<YouTubePlayerListener> it = source.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().onStateChange(source.getInstance(), value);
                }
                return;
            }
            case 8: {
                le.h_2 dispatcher = (le.h_2) this.target;
                PlayerConstants.PlaybackQuality value = (PlayerConstants.PlaybackQuality) this.argument;
                YouTubePlayerBridge.YouTubePlayerBridgeCallbacks source = dispatcher.a;
                Iterator<YouTubePlayerListener> it = source.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().onPlaybackQualityChange(source.getInstance(), value);
                }
                return;
            }
            case 9: {
                le.h_2 dispatcher = (le.h_2) this.target;
                String value = (String) this.argument;
                YouTubePlayerBridge.YouTubePlayerBridgeCallbacks source = dispatcher.a;
                Iterator<YouTubePlayerListener> it = source.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().onVideoId(source.getInstance(), value);
                }
                return;
            }
            case 10: {
                le.h_2 dispatcher = (le.h_2) this.target;
                PlayerConstants.PlayerError value = (PlayerConstants.PlayerError) this.argument;
                YouTubePlayerBridge.YouTubePlayerBridgeCallbacks source = dispatcher.a;
                Iterator<YouTubePlayerListener> it = source.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().onError(source.getInstance(), value);
                }
                return;
            }
            case 11: {
                le.h_2 dispatcher = (le.h_2) this.target;
                PlayerConstants.PlaybackRate value = (PlayerConstants.PlaybackRate) this.argument;
                YouTubePlayerBridge.YouTubePlayerBridgeCallbacks source = dispatcher.a;
                Iterator<YouTubePlayerListener> it = source.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().onPlaybackRateChange(source.getInstance(), value);
                }
                return;
            }
            case 12: {
                m2.b_2 playlistBundle = (m2.b_2) this.target;
                Uri uri = (Uri) this.argument;
                // Clears A before calling d, so d always starts with the flag reset.
                playlistBundle.A = false;
                playlistBundle.d(uri);
                return;
            }
            case 13: {
                ((kh.a_2) this.target).accept((th.e_2) this.argument);
                return;
            }
            case 14: {
                n4.c0_2 session = (n4.c0_2) this.target;
                ((e1_2) this.argument).set(session.o());
                return;
            }
            case 15: {
                n4.c0_2 session = (n4.c0_2) this.target;
                m1_2 sessionPlayer = (m1_2) this.argument;
                n4.n0 legacyStub = session.h;
                // Stores the player in t before registering a new n4.a0_2 listener with P, and
                // keeps that listener in u.
                session.t = sessionPlayer;
                n4.a0_2 playerListener = new n4.a0_2(session, sessionPlayer);
                sessionPlayer.P(playerListener);
                session.u = playerListener;
                try {
                    // Passes the player to the stub's i with index 0. A RemoteException here is
                    // only logged, so activation and the snapshot below still happen.
                    legacyStub.i.s(0, sessionPlayer);
                } catch (RemoteException e) {
                    z1.a_2.d("MediaSessionImpl", "Exception in using media1 API",
                            e);
                }
                ((android.support.v4.media.session.c0_2) legacyStub.k.t).a.setActive(true);
                // Builds the initial k1_2 snapshot from the player's current values. Each getter
                // guarded by o0(n) is read only when o0 returns true for that code. Otherwise a
                // fixed default is used in its place: MediaMetadata.EMPTY, 1.0f,
                // AudioAttributes.DEFAULT, CueGroup.EMPTY_TIME_ZERO, 0, false or Tracks.EMPTY.
                session.s = new k1_2(sessionPlayer.V(), 0,
                        sessionPlayer.T0(), sessionPlayer.S0(), sessionPlayer.S0(), 0,
                        sessionPlayer.getPlaybackParameters(),
                        sessionPlayer.x0(), sessionPlayer.E0(),
                        sessionPlayer.w(), sessionPlayer.V0(), 0,
                        sessionPlayer.o0(18)
                                ? sessionPlayer.i0()
                                : MediaMetadata.EMPTY,
                        sessionPlayer.o0(22)
                                ? sessionPlayer.y()
                                : 1.0f, 1.0f,
                        sessionPlayer.o0(21)
                                ? sessionPlayer.A()
                                : AudioAttributes.DEFAULT,
                        0,
                        sessionPlayer.o0(28)
                                ? sessionPlayer.k0() :
                                CueGroup.EMPTY_TIME_ZERO, sessionPlayer.D(),
                        sessionPlayer.o0(23)
                                ? sessionPlayer.f()
                                : 0,
                        sessionPlayer.o0(23) && sessionPlayer.z0(),
                        sessionPlayer.l(), 1,
                        sessionPlayer.v0(), sessionPlayer.e() ,
                        sessionPlayer.j0(), sessionPlayer.d(),
                        sessionPlayer.W0(), sessionPlayer.Q0(),
                        sessionPlayer.Y(), sessionPlayer.s(),
                        sessionPlayer.o0(30) ? sessionPlayer.h0()
                                : Tracks.EMPTY,
                        sessionPlayer.F0()
                );
                // Runs f with k() only after s holds the snapshot, so f sees a fully initialised
                // session state.
                session.f(sessionPlayer.k());
                return;
            }
            case 16: {
                n4.c0_2 session = (n4.c0_2) this.target;
                Runnable runnable = (Runnable) this.argument;
                // getClass() null-checks the session. A null session throws NullPointerException
                // and the runnable is never run.
                session.getClass();
                runnable.run();
                return;
            }
            case 17: {
                com.google.common.util.concurrent.r0_2 future = (com.google.common.util.concurrent.r0_2) this.target;
                ResultReceiver resultReceiver = (ResultReceiver) this.argument;
                // Every path ends with a result being sent. A cancelled future maps to SessionResult(1), a
                // failure or interruption maps to SessionResult(-1), and otherwise the future's
                // value is used.
                SessionResult result = null;
                try {
                    // Keeps the checked exception handlers below reachable
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    result = (SessionResult) future.get();
                    // Rejects a null stored result with the given message before anything is sent.
                    a.a_2.m(result, "SessionResult must not be null");
                } catch (CancellationException e) {
                    z1.a_2.m("MediaSessionLegacyStub",
                            "Custom command cancelled", e);
                    result = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    z1.a_2.m("MediaSessionLegacyStub",
                            "Custom command failed", e);
                    result = new SessionResult(-1);
                }
                // Forwards the result's code and extras as the receiver's result code and Bundle.
                resultReceiver.send(result.resultCode,
                        result.extras);
                return;
            }
            case 18: {
                i1_2 controller = (i1_2) this.target;
                n4.k command = (n4.k) this.argument;
                ba.s_2 connections = controller.t;
                // Looks up an entry with i, using the command's s field. Only a found entry is
                // passed on to u; an unknown one is ignored.
                MediaSession.ControllerInfo info = connections.i(((n4.j_2) command).s);
                if (info != null) {
                    connections.u(info);
                    return;
                }
                return;
            }
            case 19: {
                i1_2 controller = (i1_2) this.target;
                MediaSession.ControllerInfo info = (MediaSession.ControllerInfo) this.argument;
                controller.t.e(info);
                return;
            }
            case 20: {
                lantevik.welmetro.utils.helper.SyncHelper syncHelper = (lantevik.welmetro.utils.helper.SyncHelper) this.target;
                // Only "live", "series" and "movie" do any work. Any other string matches no case,
                // so the only effect is its removal from the set in the finally block.
                String type = (String) this.argument;
                Set set = lantevik.welmetro.utils.helper.SyncHelper.syncingTypes;
                lantevik.welmetro.utils.helper.ContentStore contentStore = syncHelper.contentStore;
                try {
                    switch (type) {
                        case "live":
                            // For each type, the import runs only when isUpToDate reports that the
                            // stored content is stale for the JSON read under the matching key.
                            // Each import gets a SyncCallback with index 0, 1 or 2, and the
                            // notification is sent only when importContent returns true.
                            if (!contentStore.isUpToDate(syncHelper.readJson("json_live"), "live")) {
                                if (contentStore.importContent("live", syncHelper.readJson("json_live"),
                                        new lantevik.welmetro.utils.helper.SyncCallback(syncHelper, 0))) {
                                    lantevik.welmetro.utils.helper.SyncHelper.notifyLiveSynced();
                                }
                            }
                            break;
                        case "series":
                            if (!contentStore.isUpToDate(syncHelper.readJson("json_series"), "series")) {
                                if (contentStore.importContent("series", syncHelper.readJson("json_series"),
                                        new lantevik.welmetro.utils.helper.SyncCallback(syncHelper, 1))) {
                                    lantevik.welmetro.utils.helper.SyncHelper.notifySeriesSynced();
                                }
                            }
                            break;
                        case "movie":
                            if (!contentStore.isUpToDate(syncHelper.readJson("json_movie"), "movie")) {
                                if (contentStore.importContent("movie", syncHelper.readJson("json_movie"),
                                        new lantevik.welmetro.utils.helper.SyncCallback(syncHelper, 2))) {
                                    lantevik.welmetro.utils.helper.SyncHelper.notifyMovieSynced();
                                }
                            }
                            break;
                    }
                } catch (Exception e) {
                    Log.e("SyncHelper", "Content sync failed for " + type, e);
                } finally {
                    // Removes the type from syncingTypes on every outcome, whether success, no-op
                    // or exception. Without this, a failed sync would leave the type in the set.
                    set.remove(type);
                }
                return;
            }
            case 21: {
                runLocked();
                return;
            }
            case 22: {
                o2.q_2 loader = (o2.q_2) this.target;
                FormatHolder source = (FormatHolder) this.argument;
                // Calls readSource with the source, the loader's y and 0, then stores what it
                // returns in E.
                loader.E.set(loader.readSource(source, loader.y, 0));
                return;
            }
            case 23: {
                PlayerView playerView = (PlayerView) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                // Shows the bitmap in the view; PlayerView keeps its image view private, so it
                // goes to the artwork slot.
                playerView.setDefaultArtwork(new android.graphics.drawable.BitmapDrawable(playerView.getResources(), bitmap));
                return;
            }
            case 24: {
                q9.a_2 experimentHandler = (q9.a_2) this.target;
                g9.o_2 experiment = (g9.o_2) this.argument;
                experimentHandler.getClass();
                try {
                    o8.b_2.s("Updating active experiment: " + experiment.toString());
                    // Copies six values from the experiment into a p8.b_2, turning the millisecond
                    // value from p() into a Date, and passes the result to the handler's a.
                    p8.b_2 experimentInfo = new p8.b_2(experiment.o(),
                            experiment.t(), experiment.r(), new Date(experiment.p()),
                            experiment.s(), experiment.q());
                    experimentHandler.a.a(experimentInfo);
                } catch (p8.a_2 e) {
                    Log.e("FIAM.Headless",
                            "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                }
                return;
            }
            case 25: {
                handleRtspResponse();
                return;
            }
            case 26: {
                View view = (View)target;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) argument;
                int i = DataSyncActivity.DEFAULT_INDEX;
                // Applies the margin parameters to the view. The framework schedules a new layout
                // pass when parameters are set.
                view.setLayoutParams(params);
                return;
            }
            case 27: {
                ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity)target;
                PlayerActionRunnable runnable = (PlayerActionRunnable) argument;
                // Fades the overlay to fully transparent over 200 ms, then runs the runnable as
                // the end action. The action therefore happens only after the fade completes, and
                // it is skipped if the animation is cancelled.
                exoPlayerActivity.overlayView.animate().alpha(0f)
                        .setDuration(200)
                        .withEndAction(runnable)
                        .start();
                return;
            }
            case 28: {
                ExoPlayerLiveActivity exoPlayerActivity = (ExoPlayerLiveActivity)target;
                LivePlayerActionRunnable runnable = (LivePlayerActionRunnable) argument;
                // Same fade-then-run sequence for the live player activity, with its own action
                // runnable.
                exoPlayerActivity.overlayView.animate().alpha(0f)
                        .setDuration(200)
                        .withEndAction(runnable)
                        .start();
                return;
            }
            default: {
                LauncherActivity launcherActivity = (LauncherActivity) this.target;
                String from = (String) this.argument;
                int i = LauncherActivity.INITIAL_VALUE;

                // Puts the argument into a Bundle under the key "from" and starts DialogActivity
                // through the launcher's launchActivity.
                Bundle bundle = new Bundle();
                bundle.putString("from", from);
                launcherActivity.launchActivity(DialogActivity.class, bundle);
                return;
            }
        }
    }

    /**
     * General constructor. The caller must pair kind with a target and argument of exactly the
     * types that case casts to, because nothing is checked until run().
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Used by kind 21. The target is an o2.c_2 and the argument is another DispatchRunnable, which
     * is run inside the lock.
     */
    private  void  runLocked() {
        o2.c_2 controller = (o2.c_2) target;
        DispatchRunnable task = (DispatchRunnable) argument;
        // Calls q on the controller's u before taking the lock, so that call is not serialised
        // with other code synchronized on state.a.
        controller.u.q();
        o2.f_2 state = controller.t;
        // Holding state.a while calling b() and then running the nested task makes the pair atomic
        // with respect to any other code that synchronizes on the same object.
        synchronized (state.a) {
            state.b();
            task.run();
        }
    }

    /**
     * Handles one RTSP message given as a list of lines. The first line is a status or request
     * line, header lines follow up to the first empty line, and the body follows that.
     */
    private void handleRtspResponse(){
        mk.l_2 listener = (mk.l_2) target;
        List lines = (List) argument;
        r2.m_2 client = (r2.m_2) listener.u;
        client.getClass();
        al.w_2 sender = client.y;
        SparseArray pendingRequests = client.x;
        Pattern pattern = r2.y_2.b;
        // A first line matching pattern b is treated as a response to one of our requests.
        // Anything else goes to the request branch below.
        if (pattern.matcher((CharSequence) lines.get(0)).matches()) {
            Matcher matcher = pattern.matcher((CharSequence) lines.get(0));
            a.a_2.f(matcher.matches());
            String group = matcher.group(1);
            group.getClass();
            // The captured group is parsed as the status code and compared below with 200, 301,
            // 302, 401 and 461.
            int parseInt = Integer.parseInt(group);
            int indexOf = lines.indexOf("");
            a.a_2.f(indexOf > 0);
            i9.d_2 headersBuilder = new i9.d_2(25, (byte) 0);
            headersBuilder.z(lines.subList(1, indexOf));
            r2.n_2 headers = new r2.n_2(headersBuilder);
            String str = r2.y_2.h;
            a2.a_2 bodyReader = new a2.a_2(str);
            String body = bodyReader.b(lines.subList(indexOf + 1, lines.size()));
            String cseq = headers.b("CSeq");
            cseq.getClass();
            // CSeq must be present and numeric. A missing header throws NullPointerException and a
            // bad number throws NumberFormatException, both outside the try below, so neither is
            // turned into a client error.
            int cseqNumber = Integer.parseInt(cseq);
            var sessionListener = client.s;
            // Matches the response to its pending request by CSeq and removes the entry. A
            // duplicate or unknown CSeq finds nothing and is silently dropped.
            r2.z_2 request = (r2.z_2) pendingRequests.get(cseqNumber);
            if (request != null) {
                pendingRequests.remove(cseqNumber);
                int method = request.b;
                try {
                    // A status of 200 goes to the per-method switch below. 401, 461, 301 and 302
                    // have their own handling, and any other status is reported as an error built
                    // from the method name and the status.
                    if (parseInt != 200) {
                        if (parseInt != 401) {
                            if (parseInt != 461) {
                                if (parseInt != 301 && parseInt != 302) {
                                    r2.m_2.a(client, new androidx.datastore.preferences.protobuf.k(r2.y_2.g(method) + " " + parseInt));
                                    return;
                                }
                                // On a redirect, G is reset to 0 unless it is -1.
                                if (client.G != -1) {
                                    client.G = 0;
                                }
                                String location = headers.b("Location");
                                // A redirect without a Location header is reported to the session
                                // listener, and nothing is re-sent.
                                if (location == null) {
                                    sessionListener.z("Redirection without new location.", null);
                                    return;
                                }
                                // Replaces z with the new location, takes credentials from it when
                                // d finds any, and re-sends method 2 with an "Accept:
                                // application/sdp" header to that URI.
                                client.z = Uri.parse(location);
                                j2.u_2 credentials = r2.y_2.d(client.z);
                                if (credentials != null) {
                                    client.B = credentials;
                                }
                                Uri uri = client.z;
                                String sessionId = client.C;
                                sender.getClass();
                                sender.q(sender.g(2, sessionId, ImmutableMap.of("Accept", "application/sdp"), uri));
                                return;
                            }
                            StringBuilder sb = new StringBuilder();
                            sb.append(r2.y_2.g(method));
                            sb.append(" ");
                            sb.append(parseInt);
                            String message = sb.toString();
                            // For a 461 response, the request's Transport header must exist. When
                            // the method is 10 and the transport lacks "TCP", the error is wrapped
                            // as r2.t_2; otherwise it is wrapped as the generic error type.
                            String transport = request.c.b("Transport");
                            transport.getClass();
                            r2.m_2.a(client, (method == 10 && !transport.contains("TCP"))
                                    ? new r2.t_2(message)
                                    : new androidx.datastore.preferences.protobuf.k(message));
                            return;
                        }
                        if (client.B != null) {
                            if (!client.I) {
                                ImmutableList<String> authHeaders = headers.a.get(r2.n_2.a("WWW-Authenticate"));
                                if (authHeaders.isEmpty()) {
                                    throw w1.l0_2.b("Missing WWW-Authenticate header in a 401 response.", null);
                                }
                                // The loop has an empty body because its work happens in the
                                // condition. F is parsed from each WWW-Authenticate value in turn,
                                // stopping at the first whose a_4 is 2; if none is 2, F holds the
                                // last one parsed.
                                for (int i = 0; i < authHeaders.size() && (client.F = r2.y_2.e((String) authHeaders.get(i))).a_4 != 2; i++) {
                                }
                                sender.p();
                                client.I = true;
                                return;
                            }
                        }
                        r2.m_2.a(client, new androidx.datastore.preferences.protobuf.k(r2.y_2.g(method) + " " + parseInt));
                        return;
                    }
                    // On 200, the methods listed first need no further action.
                    switch (method) {
                        case 1:
                        case 3:
                        case 7:
                        case 8:
                        case 9:
                        case 11:
                        case 12:
                            return;
                        case 2:
                            // For method 2, the headers and the parsed body are wrapped in a
                            // kind-15 mk.l_2 and passed to O.
                            listener.O(new mk.l_2(15, headers, r2.e0_2.a(body)));
                            return;
                        case 4: {
                            // For method 4, nothing is sent once E (the keep-alive task) exists.
                            // An empty Public list is treated as allowing everything, so DESCRIBE
                            // (method 2) is sent next; a non-empty list without it is reported as
                            // unsupported.
                            List publicMethods = ImmutableList.copyOf(r2.y_2.b(headers.b("Public")));
                            if (client.E != null) {
                                return;
                            }
                            if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                sessionListener.z("DESCRIBE not supported.", null);
                                return;
                            }
                            Uri uri = client.z;
                            String sessionId = client.C;
                            sender.getClass();
                            sender.q(sender.g(2, sessionId, ImmutableMap.of("Accept", "application/sdp"), uri));
                            return;
                        }
                        case 5:
                            // Method 5 is passed on to the listener's P.
                            listener.P();
                            return;
                        case 6: {
                            String range = headers.b("Range");
                            // Without a Range header, the default c is used. A missing or
                            // unparsable RTP-Info header yields an empty track list
                            // instead of an error.
                            r2.a0_2 timing = range == null ? r2.a0_2.c : r2.a0_2.a(range);
                            ImmutableList trackTimings;
                            try {
                                String rtpInfo = headers.b("RTP-Info");
                                if (rtpInfo == null) {
                                    ImmutableList<Object> ignored = ImmutableList.of();
                                    trackTimings = ImmutableList.of();
                                } else {
                                    trackTimings = r2.b0_2.a(client.z, rtpInfo);
                                }
                            } catch (w1.l0_2 e) {
                                ImmutableList<Object> ignored = ImmutableList.of();
                                trackTimings = ImmutableList.of();
                            }
                            ImmutableList timings = ImmutableList.copyOf(trackTimings);
                            int state = client.G;
                            // This response is accepted only when G is 1 or 2; any other state
                            // fails the check before G becomes 2.
                            a.a_2.u(state == 1 || state == 2);
                            client.G = 2;
                            if (client.E == null) {
                                // The keep-alive runs at half of D; for example, a D of 60000
                                // schedules it every 30000. The null check on E and the u flag
                                // both ensure it is started only once.
                                long interval = client.D / 2;
                                r2.l_2 keepAlive = new r2.l_2(client, interval);
                                client.E = keepAlive;
                                if (!keepAlive.u) {
                                    keepAlive.u = true;
                                    keepAlive.s.postDelayed(keepAlive, interval);
                                }
                            }
                            client.K = -9223372036854775807L;
                            // Passes the converted start position of the range and the per-track
                            // timings to the client's t, after K has been reset.
                            client.t.y(z1.f0_2.R(timing.a), timings);
                            return;
                        }
                        case 10: {
                            // Method 10 requires both the Session and Transport headers. A missing
                            // one throws l0_2, which the catch below turns into a client error.
                            String sessionHeader = headers.b("Session");
                            String transportHeader = headers.b("Transport");
                            if (sessionHeader == null || transportHeader == null) {
                                throw w1.l0_2.b("Missing mandatory session or transport header", null);
                            }
                            af.d_2 session = r2.y_2.c(sessionHeader);
                            // G must not be -1. The parsed session then supplies C and D, G
                            // becomes 1, and c() continues the setup.
                            a.a_2.u(client.G != -1);
                            client.G = 1;
                            client.C = (String) session.u;
                            client.D = session.t;
                            client.c();
                            return;
                        }
                        default:
                            // Any other method code throws IllegalStateException. The catch below
                            // does not cover it, so it leaves run().
                            throw new IllegalStateException();
                    }
                } catch (w1.l0_2 | IllegalArgumentException e) {
                    // Parse errors and illegal arguments from any branch above are reported
                    // through r2.m_2.a instead of propagating.
                    r2.m_2.a(client, new androidx.datastore.preferences.protobuf.k(e));
                }
            }
        } else {
            // A request from the server is answered with 405 Method Not Allowed
            Matcher matcher2 = r2.y_2.a_4.matcher((CharSequence) lines.get(0));
            // The request line must match pattern a_4. Its method name is checked by r2.y_2.a and
            // its URI is parsed; a failure in either throws before any reply is built.
            a.a_2.f(matcher2.matches());
            String methodName = matcher2.group(1);
            methodName.getClass();
            r2.y_2.a(methodName);
            String uriString = matcher2.group(2);
            uriString.getClass();
            Uri.parse(uriString);
            int indexOf2 = lines.indexOf("");
            a.a_2.f(indexOf2 > 0);
            i9.d_2 requestHeadersBuilder = new i9.d_2(25, (byte) 0);
            requestHeadersBuilder.z(lines.subList(1, indexOf2));
            r2.n_2 requestHeaders = new r2.n_2(requestHeadersBuilder);
            String str3 = r2.y_2.h;
            new a2.a_2(str3).b(lines.subList(indexOf2 + 1, lines.size()));
            String requestCseq = requestHeaders.b("CSeq");
            requestCseq.getClass();
            // The request's CSeq is echoed in the reply and used below to advance the sender's
            // counter.
            int requestCseqNumber = Integer.parseInt(requestCseq);
            r2.m_2 owner = (r2.m_2) sender.v;
            // The reply carries the status 405, headers built from the owner's u and C plus the
            // echoed CSeq, and an empty body.
            al.w_2 response = new al.w_2(405, new r2.n_2(new i9.d_2(owner.u,
                    owner.C, requestCseqNumber)), "");
            r2.n_2 responseHeaders = (r2.n_2) response.v;
            int status = response.t;
            // A reply without a CSeq header fails this check before any text is built.
            a.a_2.f(responseHeaders.b("CSeq") != null);
            ImmutableList.Builder<String> builder = ImmutableList.builderWithExpectedSize(4);
            String reasonPhrase;
            // Maps the status to its reason phrase. Codes not listed give null, and then no
            // message text is built.
            switch (status) {
                case 200:
                    reasonPhrase = "OK";
                    break;
                case 301:
                    reasonPhrase = "Move Permanently";
                    break;
                case 302:
                    reasonPhrase = "Move Temporarily";
                    break;
                case 400:
                    reasonPhrase = "Bad Request";
                    break;
                case 401:
                    reasonPhrase = "Unauthorized";
                    break;
                case 404:
                    reasonPhrase = "Not Found";
                    break;
                case 405:
                    reasonPhrase = "Method Not Allowed";
                    break;
                case 454:
                    reasonPhrase = "Session Not Found";
                    break;
                case 455:
                    reasonPhrase = "Method Not Valid In This State";
                    break;
                case 456:
                    reasonPhrase = "Header Field Not Valid";
                    break;
                case 457:
                    reasonPhrase = "Invalid Range";
                    break;
                case 461:
                    reasonPhrase = "Unsupported Transport";
                    break;
                case 500:
                    reasonPhrase = "Internal Server Error";
                    break;
                case 505:
                    reasonPhrase = "RTSP Version Not Supported";
                    break;
                default:
                    reasonPhrase = null;
                    break;
            }
            ImmutableList<String> message;
            // With no reason phrase, t1_2.u() is called and a null message is passed on.
            if (reasonPhrase == null) {
                t1_2.u();
                message = null;
            } else {
                String fullOsVersion = z1.f0_2.a_4;
                Locale locale = Locale.US;
                // The message consists of the status line, one "name: value" line per header value
                // formatted with Locale.US (for example "CSeq: 5"), a blank line, and then the
                // body.
                builder.add("RTSP/1.0 " + status + " " + reasonPhrase);
                ImmutableListMultimap<String, String> headerMap = responseHeaders.a;
                Iterator it = headerMap.keySet().iterator();
                while (it.hasNext()) {
                    String name = (String) it.next();
                    ImmutableList<String> values = headerMap.get(name);
                    for (int i = 0; i < values.size(); i++) {
                        Object[] objArr = new Object[2];
                        objArr[0] = name;
                        objArr[1] = values.get(i);
                        builder.add(String.format(Locale.US, "%s: %s", objArr));
                    }
                }
                builder.add("");
                builder.add((String) response.u);
                message = builder.build();
            }
            // Sends the assembled message through the owner's A.
            owner.A.c(message);
            int lastCseq = sender.t;
            int nextCseq = requestCseqNumber + 1;
            // Raises the sender's counter t to at least the request's CSeq plus one. For example,
            // t = 3 and CSeq 7 gives 8, while t = 10 stays at 10.
            sender.t = Math.max(lastCseq, nextCseq);
        }

    }

}
