/*
 * Packs many small deferred tasks into one Runnable. kind selects the branch in run, and target,
 * payload and extra hold that branch's three operands, each cast back to the type that branch
 * expects. Callers use the general constructor, which takes kind last, or one of two fixed
 * constructors for kinds 24 and 6, and then hand the instance to a thread, handler or listener.
 * The class keeps no state between runs. The shared state its branches touch lives in static
 * fields, such as the pending audio release count and the cache table registry. Kind 14 schedules
 * a kind 15 instance once an event-loop shutdown completes.
 */
package app.api;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.AudioTrack;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.AttachedSurfaceControl;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.window.SurfaceSyncGroup;

import androidx.media.MediaSessionManager;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.nemosofts.material.Toasty;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.e1_2;
import com.google.common.util.concurrent.o0_2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.homeplayer.pro.R;
import com.onesignal.core.activities.PermissionsActivity;

import mediautil.CollectorHolder;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import session.PlayerWrapper;
import androidx.media3.session.SessionResult;

import lantevik.welmetro.activity.ExpiredActivity;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.utils.helper.ContentStore;
import lantevik.welmetro.utils.helper.DatabaseHelper;

import audiosink.ReleaseListener;

import app.handlers.LauncherTask;


import app.settings.ClearDataFragment;
import app.settings.GeneralSettingFragment;
import app.settings.MultiScreenFragment;

import app.ui.ProxyAdapter;
import app.ui.ProxyViewHolder;


public class MultiTaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run. Values 0 through 28 have their own case, and any other value
     * falls to the default branch, which casts target to GeneralSettingFragment.
     */
    public final int kind;
    /**
     * The operands are untyped, so a kind that does not match the objects supplied only fails as a
     * ClassCastException when run reaches that branch.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;
    /** Kind 6's callback, told of the scheduling's outcome; null for every other kind. */
    public schedulecallbacks.ScheduleCallback scheduleCallback;

    /**
     * Fixes kind 24 and does not store the adapter argument. run later binds value into the holder
     * only if the holder's status view still carries tag.
     */
    public MultiTaskRunnable2(ProxyAdapter proxyAdapter, String tag, ProxyViewHolder proxyViewHolder, String value) {
        this.kind = 24;
        this.target = tag;
        this.payload = proxyViewHolder;
        this.extra = value;
    }

    /**
     * Used by kind 11 with an AudioTrack, the Handler to notify and a ReleaseListener. The finally
     * block runs even when flush or release throws, so the notification and the count decrement
     * still happen.
     */
    private final void releaseAudioTrack() {
        AudioTrack audioTrack = (AudioTrack) this.target;
        Handler handler = (Handler) this.payload;
        ReleaseListener listener = (ReleaseListener) this.extra;
        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            // The listener is notified only while the handler's looper thread is alive. Otherwise
            // the release finishes with no callback.
            if (handler.getLooper().getThread().isAlive()) {
                handler.post(() -> listener.onAudioTrackReleased(null));
            }
            // The shared release executor is shut down once the last pending release is done
            synchronized (audio.AudioTrackReleaser.LOCK) {
                // Each release decrements the shared count under LOCK, and the release that brings
                // it to zero shuts the executor down and clears the field. For example, with two
                // pending releases the first leaves the count at 1 and the executor running, and
                // the second brings it to 0 and shuts it down.
                if (--audio.AudioTrackReleaser.pendingReleaseCount == 0) {
                    ExecutorService executor = audio.AudioTrackReleaser.releaseExecutor;
                    executor.getClass();
                    executor.shutdown();
                    audio.AudioTrackReleaser.releaseExecutor = null;
                }
            }
        }
    }

    /**
     * Used by kind 18. When countRows reports zero rows for table, the cache named by type is
     * dropped. Its registry entry and its database rows are both removed while ContentStore.LOCK
     * is held.
     */
    private final void clearCacheIfEmpty() {
        ContentStore cacheHelper = (ContentStore) this.target;
        String table = (String) this.payload;
        String type = (String) this.extra;
        if (cacheHelper.countRows(table) == 0L) {
            SQLiteOpenHelper openHelper = cacheHelper.openHelper;
            openHelper.getClass();
            synchronized (ContentStore.LOCK) {
                HashMap tables = ContentStore.TABLES;
                // The map is locked as well, so code that synchronizes only on TABLES is kept out
                // while the entry is removed.
                synchronized (tables) {
                    tables.remove(type);
                }
                try {
                    // First the metadata row for type is deleted from cache_meta, then every row
                    // of the table named type. An exception from either delete is caught, and the
                    // method returns with the registry entry already gone.
                    SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
                    writableDatabase.delete("cache_meta", "type=?", new String[]{type});
                    writableDatabase.delete(type, null, null);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    AtomicBoolean launched = (AtomicBoolean) this.target;
                    Activity activity = (LauncherActivity) this.payload;
                    LauncherTask task = (LauncherTask) this.extra;
                    // compareAndSet lets at most one run per flag start the task. The flag is set
                    // before the finishing check, so if the activity is finishing the task is
                    // dropped for good.
                    if (launched.compareAndSet(false, true) && !activity.isFinishing()) {
                        task.run();
                    }
                    return;
                }
            case 1:
                {
                    androidx.fragment.app.n_2 effect = (androidx.fragment.app.n_2) this.target;
                    View view = (View) this.payload;
                    androidx.fragment.app.i_2 operation = (androidx.fragment.app.h_2) this.extra;
                    effect.a.endViewTransition(view);
                    operation.a();
                    return;
                }
            case 2:
                ((SettableFuture) this.target).setFuture(WorkerUpdater.updateWorkImpl((WorkManagerImpl) this.payload, (androidx.work.m0_2) this.extra));
                return;
            case 3:
                {
                    FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.target;
                    Intent intent = (Intent) this.payload;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                    // The completion source gets a null result in finally, so its task completes
                    // whether the call on the intent returns or throws.
                    try {
                        firebaseMessagingService.b(intent);
                    } finally {
                        taskCompletionSource.setResult(null);
                    }
                    return;
                }
            case 4:
                PermissionsActivity.a((PermissionsActivity) this.target, (String[]) this.payload, (int[]) this.extra);
                return;
            case 5:
                com.onesignal.core.internal.application.impl.a_2.b((com.onesignal.core.internal.application.impl.a_2) this.target,
                        (Runnable) this.payload, (com.onesignal.core.internal.application.impl.a_2) this.extra);
                return;
            case 6:
                {
                    scheduling.EventScheduler scheduler = (scheduling.EventScheduler) this.target;
                    events.EventContext context = (events.EventContext) this.payload;
                    String backendName = context.backendName;
                    events.EventData event = (events.EventData) this.extra;
                    // getClass is only a null check: it throws NullPointerException early if
                    // scheduler is null.
                    scheduler.getClass();
                    Logger logger = scheduling.EventScheduler.LOGGER;
                    try {
                        // An unregistered backend name is logged and passed to the callback as an
                        // IllegalArgumentException. Any exception from the lookup, the decoration
                        // or the scheduling is caught, logged and passed to the callback, so this
                        // branch does not throw out of run; a scheduled event passes null.
                        backends.TransportBackend backend = scheduler.backendRegistry.get(backendName);
                        if (backend == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            scheduleCallback.onSchedule(new IllegalArgumentException(message));
                        } else {
                            // The backend decorates the event before the scheduler's guard runs a
                            // MultiCallback that carries the scheduler, the context and the
                            // decorated event.
                            events.EventData decorated = ((backendimpl.DefaultBackend) backend).decorate(event);
                            scheduler.guard.runCritical(new MultiCallback(scheduler, context, decorated, 3));
                            scheduleCallback.onSchedule(null);
                        }
                    } catch (Exception e) {
                        logger.warning("Error scheduling event " + e.getMessage());
                        scheduleCallback.onSchedule(e);
                    }
                    return;
                }
            case 7:
                {
                    CollectorHolder holder = (CollectorHolder) this.target;
                    ImmutableList.Builder builder = (ImmutableList.Builder) this.payload;
                    MediaSource.MediaPeriodId readingPeriod = (MediaSource.MediaPeriodId) this.extra;
                    // Refreshes the analytics collector's queue tracker from the newly built period
                    // list: the first entry becomes the playing period and the given period the
                    // reading period (an empty list leaves both unchanged), and the current period
                    // and the timeline follow.
                    holder.collector.updateMediaPeriodQueueInfo(builder.build(), readingPeriod);
                    return;
                }
            case 8:
                {
                    // Forwards the load info to the analytics listener, with the window index and
                    // period id taken from the pair. The owner's listener must be a
                    // SourceEventListener or the cast fails.
                    playback.ForwardingListener dispatcher = (playback.ForwardingListener) this.target;
                    Pair ids = (Pair) this.payload;
                    MediaLoadData info = (MediaLoadData) this.extra;
                    ((mediaevents.SourceEventListener) dispatcher.owner.eventHandler).onEvent((Integer) ids.first, (MediaSource.MediaPeriodId) ids.second, info);
                    return;
                }
            case 9:
                {
                    // Works like kind 8, but passes an exception to onError.
                    playback.ForwardingListener dispatcher = (playback.ForwardingListener) this.target;
                    Pair ids = (Pair) this.payload;
                    Exception error = (Exception) this.extra;
                    ((mediaevents.SourceEventListener) dispatcher.owner.eventHandler).onError((Integer) ids.first, (MediaSource.MediaPeriodId) ids.second, error);
                    return;
                }
            case 10:
                {
                    emoji.FontLoader fontLoader = (emoji.FontLoader) this.target;
                    fontcallback.LoadCallback callback = (fontcallback.LoadCallback) this.payload;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
                    try {
                        // A null config is thrown as a RuntimeException, so it takes the same
                        // catch path as every other failure.
                        fontconfig.FontConfig config = fontprovider.FontProviderFactory.create(fontLoader.context);
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        fontload.FontMetadataLoader metadataLoader = (fontload.FontMetadataLoader) (fontload.MetadataLoader) config.loader;
                        // The executor is stored on the metadata loader under its lock before load
                        // starts, and the load callback gets the same executor.
                        synchronized (metadataLoader.lock) {
                            metadataLoader.executor = executor;
                        }
                        ((fontload.MetadataLoader) config.loader).load(new fontload.LoaderCallback(callback, executor));
                    } catch (Throwable e) {
                        // On any failure the callback is told and the executor is shut down here.
                        // On success the executor keeps running, held by the loader and its
                        // callback.
                        callback.onFailed(e);
                        executor.shutdown();
                    }
                    return;
                }
            case 11:
                releaseAudioTrack();
                return;
            case 12:
                {
                    // Sends the error to the source listener with the window index and period id
                    // stored in the listener info. payload stays untyped and is cast only at the
                    // call.
                    mediaevents.ListenerInfo info = (mediaevents.ListenerInfo) this.target;
                    Object listener = this.payload;
                    Exception error = (Exception) this.extra;
                    ((mediaevents.SourceEventListener) listener).onError(info.windowIndex, info.periodId, error);
                    return;
                }
            case 13:
                {
                    // Works like kind 12, but passes a load event to onEvent.
                    mediaevents.ListenerInfo info = (mediaevents.ListenerInfo) this.target;
                    Object listener = this.payload;
                    MediaLoadData loadInfo = (MediaLoadData) this.extra;
                    ((mediaevents.SourceEventListener) listener).onEvent(info.windowIndex, info.periodId, loadInfo);
                    return;
                }
            case 14:
                {
                    netserver.NetServer server = (netserver.NetServer) this.target;
                    netfuture.NetPromise first = (netfuture.NetPromise) this.payload;
                    netfuture.NetPromise result = (netfuture.NetPromise) this.extra;
                    // The server is marked as not running before its event loop shuts down. A kind
                    // 15 instance is then attached to the shutdown future, holding first, that
                    // future and result as its operands.
                    server.running = false;
                    netfuture.NetPromise shutdownFuture = server.eventLoop.shutdown();
                    shutdownFuture.addListener(new MultiTaskRunnable2(first, shutdownFuture, result, 15));
                    return;
                }
            case 15:
                {
                    netfuture.NetPromise first = (netfuture.NetPromise) this.target;
                    netfuture.NetPromise second = (netfuture.NetPromise) this.payload;
                    netfuture.NetPromise result = (netfuture.NetPromise) this.extra;
                    // result is set to success only when both the earlier promise and the shutdown
                    // promise succeeded. Otherwise setFailure is called with the failed promise's cause.
                    if (first.isSuccess() && second.isSuccess()) {
                        result.setSuccess();
                    } else {
                        result.setFailure(first.isSuccess() ? second.cause() : first.cause());
                    }
                    return;
                }
            case 16:
                {
                    session.KeyEventHandler handler = (session.KeyEventHandler) this.target;
                    session.ControllerRecord controller = (session.ControllerRecord) this.payload;
                    KeyEvent keyEvent = (KeyEvent) this.extra;
                    session.SessionImpl sessionImpl = handler.session;
                    // A key event from the system controller is handled directly as a media
                    // button. For any other controller, a command is dispatched on the stub with a
                    // kind 9 SessionTask and that controller's identity.
                    if (sessionImpl.isSystemController(controller)) {
                        sessionImpl.handleMediaButton(keyEvent, false, false);
                    } else {
                        session.SessionStub stub = sessionImpl.stub;
                        MediaSessionManager.RemoteUserInfo identity = controller.identity;
                        identity.getClass();
                        stub.getClass();
                        stub.dispatchCommand(1, new session.SessionTask(stub, 9), identity, true);
                    }
                    // pendingTask is cleared on both paths, so the handler keeps no task that has
                    // already been delivered.
                    handler.pendingTask = null;
                    return;
                }
            case 17:
                {
                    session.SessionImpl sessionImpl = (session.SessionImpl) this.target;
                    session.SessionCallback callback = (session.SessionCallback) this.payload;
                    session.SessionCommand command = (session.SessionCommand) this.extra;
                    // A released session ignores the command. The callback is only null-checked,
                    // and the command goes straight to the player wrapper.
                    if (!sessionImpl.isReleased()) {
                        PlayerWrapper playerWrapper = sessionImpl.playerWrapper;
                        callback.getClass();
                        helpers.Support.applyCommand(playerWrapper, command);
                    }
                    return;
                }
            case 18:
                clearCacheIfEmpty();
                return;
            case 19:
                {
                    common.SurfaceSyncer syncer = (common.SurfaceSyncer) this.target;
                    SurfaceView surfaceView = (SurfaceView) this.payload;
                    mediaevents.RenderTask renderTask = (mediaevents.RenderTask) this.extra;
                    syncer.getClass();
                    AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                    // Nothing happens while the surface view has no root surface control.
                    // Otherwise a new sync group is stored on the syncer and the root control is
                    // added to it, with checkState requiring the add to succeed. The render task
                    // then runs, and a new transaction is applied to the root control.
                    if (rootSurfaceControl != null) {
                        SurfaceSyncGroup group = mediautil.ApiCompat.newSurfaceSyncGroup();
                        syncer.syncGroup = group;
                        helpers.Support.checkState(group.add(rootSurfaceControl, new synclambdas.SyncRunnable(2)));
                        renderTask.run();
                        surfacecompat.SurfaceCompat.applyTransaction(rootSurfaceControl, surfacecompat.TransactionCompat.newTransaction());
                    }
                    return;
                }
            // Loads a javascript: URL that calls the function named by payload, with extra's items
            // joined by commas as its arguments.
            case 20:
                ((web.BridgeWebView) this.target)
                        .loadUrl("javascript:" + (String) this.payload + "("
                        + collections.CollectionUtils.joinToString((ArrayList) this.extra, ",", null, null, null, 62) + ")");
                return;
            case 21:
                {
                    grid.ViewBinder binder = (grid.ViewBinder) this.target;
                    String key = (String) this.payload;
                    grid.GridItem item = (grid.GridItem) this.extra;
                    grid.GridState state = (grid.GridState) binder.host.state;
                    grid.GridView gridView = state.grid;
                    // The selected key is recorded before the view is created. A null view leaves
                    // the cache alone, but the grid is still refreshed. A created view is cached
                    // under the item's position and the grid is flagged dirty.
                    state.selectedKey = key;
                    grid.ItemView itemView = item.createView();
                    if (itemView != null) {
                        grid.GridAdapter adapter = gridView.adapter;
                        int position = item.getPosition();
                        adapter.viewCache.entries.put(position, itemView);
                        gridView.dirty = true;
                    }
                    gridView.refresh();
                    return;
                }
            case 22:
                {
                    streams.StreamWriter writer = (streams.StreamWriter) this.target;
                    byte[] data = (byte[]) this.payload;
                    writer.getClass();
                    // Writes the whole array to the writer's output. An exception from the write
                    // is caught and ignored, so the caller gets no sign of failure.
                    try {
                        ((OutputStream) writer.output).write(data);
                    } catch (Exception e) {}
                    return;
                }
            case 23:
                {
                    ExpiredActivity activity = (ExpiredActivity) this.target;
                    ApiResponse response = (ApiResponse) this.payload;
                    TextView keyView = (TextView) this.extra;
                    int count = ExpiredActivity.instanceCount;
                    // The key label is set only while the activity is alive, the response carries
                    // device info and its key is non-empty. In every other case the text view
                    // keeps its current text.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        DeviceInfo info = (DeviceInfo) response.info;
                        if (info != null) {
                            String key = info.key;
                            if (!TextUtils.isEmpty(key)) {
                                keyView.setText(activity.getString(R.string.gg_key_label, key));
                            }
                        }
                    }
                    return;
                }
            case 24:
                {
                    // A holder whose status view now carries another tag is left unchanged, so a
                    // late result cannot overwrite the status of a different item.
                    String tag = (String) this.target;
                    ProxyViewHolder proxyViewHolder = (ProxyViewHolder) this.payload;
                    String value = (String) this.extra;
                    // Only bind when the holder still shows the same item
                    if (tag.equals(proxyViewHolder.statusView.getTag())) {
                        ProxyAdapter.bindResult(proxyViewHolder, value);
                    }
                    return;
                }
            case 25:
                {
                    ListenableFuture input = (ListenableFuture) this.target;
                    com.google.common.util.concurrent.t_2 output = (e1_2) this.payload;
                    AsyncFunction function = (AsyncFunction) this.extra;
                    Object result;
                    done: {
                        Throwable failure;
                        // A CancellationException cancels the output. An ExecutionException passes
                        // on its cause, or itself when the cause is null. Any other
                        // RuntimeException or Error is set as the output's exception. Only a value
                        // that was read successfully reaches the function.
                        try {
                            result = o0_2.b(input);
                            break done;
                        } catch (CancellationException e) {
                            output.cancel(false);
                            return;
                        } catch (ExecutionException e) {
                            Throwable cause = e.getCause();
                            output.setException(cause != null ? cause : e);
                            return;
                        } catch (RuntimeException e) {
                            failure = e;
                        } catch (Error e) {
                            failure = e;
                        }
                        output.setException(failure);
                        return;
                    }
                    // The future returned by the function becomes the output's source. If apply
                    // throws, that throwable is set as the output's exception.
                    try {
                        output.setFuture(function.apply(result));
                    } catch (Throwable e) {
                        output.setException(e);
                    }
                    return;
                }
            case 26:
                {
                    com.google.common.util.concurrent.t_2 future = (e1_2) this.target;
                    audio.AudioTask task = (audio.AudioTask) this.payload;
                    SessionResult result = (SessionResult) this.extra;
                    try {
                        // A cancelled future skips the task. Otherwise the task runs and then the
                        // fixed result is set, and anything the task throws is set as the future's
                        // exception.
                        if (!future.isCancelled()) {
                            task.run();
                            future.set(result);
                        }
                    } catch (Throwable e) {
                        future.setException(e);
                    }
                    return;
                }
            case 27:
                {
                    ClearDataFragment fragment = (ClearDataFragment) this.target;
                    String table = (String) this.payload;
                    String label = (String) this.extra;
                    DatabaseHelper dbHelper = fragment.dataHelper;
                    dbHelper.getClass();
                    try {
                        // Deletes only the current user's rows from table, matched on user_id. A
                        // failing delete is caught, and the dialog is dismissed with no success
                        // toast shown.
                        dbHelper.db.delete(table, "user_id=?", new String[]{String.valueOf(dbHelper.getUserId())});
                    } catch (Exception e) {
                        fragment.progressDialog.dismiss();
                        return;
                    }
                    fragment.progressDialog.dismiss();
                    // requireActivity needs an attached fragment, so the toast depends on isViewReady
                    // while the dialog is dismissed either way.
                    if (fragment.isViewReady()) {
                        Toasty.makeText(fragment.requireActivity(), label + " Success", 1);
                    }
                    return;
                }
            case 28:
                {
                    callbacks.ActionCallback listener = (callbacks.ActionCallback) this.target;
                    View shownView = (View) this.payload;
                    View hiddenView = (View) this.extra;
                    MultiScreenFragment fragment = (MultiScreenFragment) listener.fragment;
                    // When the fragment is safe, the two views swap visibility, a toast is shown
                    // and the screens are refreshed. Otherwise nothing changes.
                    if (fragment.isViewReady()) {
                        shownView.setVisibility(View.VISIBLE);
                        hiddenView.setVisibility(View.GONE);
                        Toasty.makeText(fragment.requireActivity(), "Changed screen", 1);
                        fragment.updateScreenImage();
                    }
                    return;
                }
            default:
                {
                    GeneralSettingFragment fragment = (GeneralSettingFragment) this.target;
                    View shownView = (View) this.payload;
                    View hiddenView = (View) this.extra;
                    // Every kind without its own case ends up here. It makes the same view swap as
                    // kind 28, but with no refresh.
                    if (fragment.isViewReady()) {
                        shownView.setVisibility(View.VISIBLE);
                        hiddenView.setVisibility(View.GONE);
                        Toasty.makeText(fragment.requireActivity(), "Save Data", 1);
                    }
                    return;
                }
        }
    }

    /**
     * General constructor: kind comes last and decides how run will cast the three operands, and
     * nothing checks that they match.
     */
    public MultiTaskRunnable2(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes kind 6. The callback is stored with the scheduler, context and event.
     */
    public MultiTaskRunnable2(scheduling.EventScheduler scheduler, events.EventContext context, schedulecallbacks.ScheduleCallback callback, events.EventData event) {
        this.kind = 6;
        this.target = scheduler;
        this.payload = context;
        this.extra = event;
        this.scheduleCallback = callback;
    }
}
