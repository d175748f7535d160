/*
 * Bundles many unrelated callbacks into one final class: each constructor stores an integer kind
 * plus up to three captured objects, and each interface method casts those slots back to the types
 * it needs. The login handlers turn API responses into LoginResult codes sent to a ResultListener
 * through ConnectivityChecker. The event-store handlers write, read and summarise events in SQLite
 * tables, and execute creates a kind-4 instance that runs inside the store's transaction. The
 * remaining methods serve track selection, media session requests, download deletion, category
 * collection, password checks, protobuf settings and messaging tokens; slot order must match the
 * method called, since a mismatch fails only at cast time.
 */
package app.api;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.f0_2;
import com.google.common.util.concurrent.r0_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.homeplayer.pro.R;

import app.model.MenuItem;
import app.nav.ActionListener;
import app.nav.ConfirmCallback;
import app.nav.DialogHelper;
import app.nav.ResultCallback;

import app.player.CallbackAdapter;

import app.player.tasks.DispatchRunnable;

import app.ui.MovieListAdapter;
import app.ui.MovieListHolder;

import appcore.AppHandle;

import app.common.ValueConsumer;

import checks.Checks;

import common.BroadcastHelper;
import common.EventBuilder;
import common.MetricsBuilder;
import common.TokenEntry;

import app.session.SessionHolder;

import encoding.EventPriority;
import encoding.PayloadEncoding;

import eventstore.EventDatabase;
import eventstore.StoreLimits;
import eventstore.StoredEvent;
import eventstore.TransactionFunction;

import guard.EventTask;

import androidx.media3.common.TrackGroup;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.collect.ImmutableList;

import logging.NavigationHelper;

import metrics.DropReason;
import metrics.EventBatch;
import metrics.EventDropped;
import metrics.EventMetrics;
import metrics.GlobalLogState;
import metrics.StorageStats;
import metrics.StorageSummary;

import app.model.Category;
import app.model.ContentItem;

import params.ActionParams;

import priority.PriorityMapper;

import privacy.ProtoSettings;

import proto.ProtoKey;
import proto.ProtoMessage;
import proto.ProtoRule;
import proto.ProtoRuleKey;
import proto.ProtoValue;

import recycler.BaseViewHolder;

import requests.ProtoRequest;

import scheduling.EventScheduler;

import selection.TrackSelectionFactory;
import selection.TrackTask;

import session.BundleHandler;
import session.MediaConnector;
import session.SessionBinder;

import tokens.TokenStore;


import transport.EventPayload;
import transport.EventRecord;
import transport.TransportTarget;


import views.ActionModel;
import views.ActionView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lantevik.welmetro.activity.CatchUpActivity;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.ProfileActivity;
import lantevik.welmetro.activity.SettingActivity;
import lantevik.welmetro.activity.MyApplication;

import lantevik.welmetro.utils.helper.AppHelper;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import lantevik.welmetro.utils.helper.ItemCallback;
import lantevik.welmetro.utils.helper.StreamItem;

/**
 * Shared callback for several unrelated call sites; {@link #kind} selects the
 * behaviour and the three slots hold the values captured for it.
 */
public final class MultiCallback implements ResponseCallback, SuccessContinuation, EventTask, TransactionFunction, BundleHandler, ItemCallback, OnSuccessListener<Object>, ActionListener, ValueConsumer, ResultCallback, TrackSelectionFactory
{

    /** Selects which of the merged callbacks this instance performs. */
    public final int kind;

    /** Captured values; their meaning depends on {@link #kind}. */
    public final Object arg0;
    /**
     * Slot order differs between constructors: kind 1 keeps listener, response and context in arg0
     * to arg2, while kind 7 keeps the session binder first.
     */
    public final Object arg1;
    public final Object arg2;

    /**
     * Captures activity, topic and token as kind 11; the MyApplication argument is not stored.
     */
    public MultiCallback(MyApplication app, Activity activity, String topic, String token) {
        this.kind = 11;
        this.arg0 = activity;
        this.arg1 = topic;
        this.arg2 = token;
    }

    /**
     * Capture variant (response / context / listener).
     */
    public MultiCallback(final Context context, final ApiResponse resp, final ResultListener listener) {
        // Kind 1 is the fallback login handler that FreeTrialCallback creates; onResponse treats
        // the response stored here as the earlier reply and reports its message when no token
        // arrives.
        this.kind = 1;
        this.arg2 = context;
        this.arg1 = resp;
        this.arg0 = listener;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Kind 0 expects listener, DeviceSession and Context in arg0 to arg2; every other kind,
        // including 1, runs the default branch with context in arg2 and the earlier response in
        // arg1.
        switch (kind) {
            case 0: {
                ResultListener listener = (ResultListener) this.arg0;
                DeviceSession session = (DeviceSession) this.arg1;
                Context context = (Context) this.arg2;
                if (response.isError()) {
                    // On error the result is code 5, carrying the device info the session already
                    // holds.
                    ConnectivityChecker.dispatchResult(listener, new LoginResult(5, (String) response.message, session.deviceInfo));
                    return;
                }
                // A failed reply, or one without device info, wipes the stored session and hands
                // the listener to a connectivity check instead of reporting a result here.
                if (response.failed || response.info == null) {
                    session.clearSession();
                    ConnectivityChecker.checkConnectivity(context, listener);
                    return;
                }
                session.saveDevice((DeviceInfo) response.info);
                DeviceInfo info = (DeviceInfo) response.info;
                // An expired device, or one whose status is not 1 (active), gives 4; only an
                // active, unexpired device gives 1.
                int type = (info.expired || info.status != 1) ? 4 : 1;
                ConnectivityChecker.dispatchResult(listener, new LoginResult(type, (String) response.message, info));
                return;
            }
            default: {
                Context ctx = (Context) arg2;
                ApiResponse loginResponse = (ApiResponse) arg1;
                ResultListener listener = (ResultListener) arg0;
                String macAddress = (String) loginResponse.message;
                DeviceInfo info = (DeviceInfo) response.info;
                String token = (String) response.token;
                String message = (String) response.message;
                // Result codes here: 5 on error, 2 when a token arrives in a reply that has not
                // failed, otherwise 3 or 6 below.
                if (response.isError()) {
                    ConnectivityChecker.dispatchResult(listener, new LoginResult(5, message, null));
                    return;
                } else if (!response.failed && token != null) {
                    // A token without device info still saves a DeviceInfo.create() object, so the
                    // saved session always has a device.
                    DeviceInfo device = info != null ? info : DeviceInfo.create();
                    DeviceSession.getInstance(ctx).saveSession(token, device);
                    ConnectivityChecker.dispatchResult(listener, new LoginResult(2, message, device));
                    return;
                }

                // No token: store the device info and report it with the earlier response's message.
                if (info != null) {
                    DeviceSession.getInstance(ctx).saveDevice(info);
                    if (info.isPremium()) {
                        ConnectivityChecker.dispatchResult(listener, new LoginResult(3, macAddress, info));
                        return;
                    }
                }

                // Everything else, including a null info, ends as code 6.
                ConnectivityChecker.dispatchResult(listener, new LoginResult(6, macAddress, info));
                return;
            }
        }

    }

    @Override
    public void accept(Object task) {
        ((ActionView) task).bindAction(((LoginResult) arg0).message, (ActionModel) arg1, (ActionParams) arg2);
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 4: { // stores one event, refusing it when the database is full
                SQLiteDatabase db = (SQLiteDatabase) input;
                long pageCount =
                        ((EventDatabase) this.arg0).getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize =
                        ((EventDatabase) this.arg0).getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // Size is pages times page size, e.g. 100 pages of 4096 bytes is 409600 bytes;
                // reaching maxStorageBytes records a CACHE_FULL drop for this transport and
                // returns -1 instead of an event id.
                long databaseSizeInBytes = pageCount * pageSize;
                if (databaseSizeInBytes >= ((EventDatabase) this.arg0).config.maxStorageBytes) {
                    long actionId = 1L;
                    ((EventDatabase) this.arg0)
                            .recordDropped(actionId, DropReason.CACHE_FULL, ((EventRecord) this.arg1).transportName);
                    return -1L;
                } else {
                    // Events reference a transport_contexts row; one is created on first use with
                    // next_request_ms 0 and any extras Base64-encoded.
                    Long transportContextId = EventDatabase.findTransportContextId(db, (TransportTarget) this.arg2);
                    if (transportContextId == null) {
                        ContentValues values = new ContentValues();
                        values.put("backend_name", ((TransportTarget) this.arg2).backendName);
                        values.put("priority", PriorityMapper.toValue(((TransportTarget) this.arg2).priority));
                        values.put("next_request_ms", 0);
                        if (((TransportTarget) this.arg2).extras != null) {
                            values.put(
                                    "extras",
                                    Base64.encodeToString(((TransportTarget) this.arg2).extras, Base64.DEFAULT));
                        }
                        transportContextId = db.insert("transport_contexts", null, values);
                    }
                    String transportName = ((EventRecord) this.arg1).transportName;
                    long timestampMs = ((EventRecord) this.arg1).timestampMs;
                    long uptimeMs = ((EventRecord) this.arg1).uptimeMs;
                    String name = ((EventRecord) this.arg1).payload.encoding.name;
                    Integer code = ((EventRecord) this.arg1).code;
                    boolean isInline = true;
                    byte[] payloadBytes = ((EventRecord) this.arg1).payload.bytes;
                    // Payloads up to maxChunkBytes stay in the events row; larger ones leave an
                    // empty payload there with inline set to false.
                    if (payloadBytes.length > ((EventDatabase) this.arg0).config.maxChunkBytes) {
                        isInline = false;
                    }
                    ContentValues values = new ContentValues();
                    values.put("context_id", transportContextId);
                    values.put("transport_name", transportName);
                    values.put("timestamp_ms", timestampMs);
                    values.put("uptime_ms", uptimeMs);
                    values.put("payload_encoding", name);
                    values.put("code", code);
                    values.put("num_attempts", 0);
                    values.put("inline", isInline);
                    values.put("payload", isInline ? payloadBytes : new byte[0]);
                    long eventId = db.insert("events", null, values);

                    // Payloads larger than one row are split into numbered chunks.
                    if (!isInline) {
                        int chunkSize = ((EventDatabase) this.arg0).config.maxChunkBytes;
                        // With 2500 bytes and a chunk size of 1000, ceil(2.5) gives 3 chunks
                        // covering bytes 0-999, 1000-1999 and 2000-2499, numbered 1 to 3; the
                        // reader restores this order by sequence_num.
                        int chunkNumber = (int) Math.ceil((double) payloadBytes.length / chunkSize);

                        for (int i = 1; i <= chunkNumber; ++i) {
                            byte[] chunkBytes =
                                    Arrays.copyOfRange(
                                            payloadBytes,
                                            (i - 1) * chunkSize,
                                            Math.min(i * chunkSize, payloadBytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", eventId);
                            chunkValues.put("sequence_num", i);
                            chunkValues.put("bytes", chunkBytes);
                            db.insert("event_payloads", null, chunkValues);
                        }
                    }

                    // Each metadata pair becomes its own event_metadata row tied to the new event
                    // id.
                    Iterator<Map.Entry<String, String>> iterator = Collections.unmodifiableMap(((EventRecord) this.arg1).metadata)
                            .entrySet()
                            .iterator();

                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", eventId);
                        metadataValues.put("name", entry.getKey());
                        metadataValues.put("value", entry.getValue());
                        db.insert("event_metadata", null, metadataValues);
                    }

                    // The id goes back through the transaction wrapper; execute discards what
                    // withTransaction returns.
                    return eventId;
                }
            }
            case 5: { // reads stored events from the cursor into the list
                EventDatabase store = (EventDatabase) this.arg0;
                ArrayList<StoredEvent> events = (ArrayList<StoredEvent>) this.arg1;
                TransportTarget target = (TransportTarget) this.arg2;
                // Columns 0 to 7 are read as id, transport name, timestamp, uptime, encoding,
                // payload, code and inline flag.
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean isInline = cursor.getInt(7) != 0;
                    EventBuilder builder = new EventBuilder(8);
                    builder.metadata = new HashMap<>();
                    String transportName = cursor.getString(1);
                    // A null transport name is passed to Checks.failNull and ends the loop, so
                    // later rows are not read.
                    if (transportName == null) {
                        Checks.failNull("Null transportName");
                        break;
                    }
                    builder.transportName = transportName;
                    builder.timestampMs = cursor.getLong(2);
                    builder.uptimeMs = cursor.getLong(3);
                    if (isInline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding column falls back to EventDatabase.DEFAULT_ENCODING.
                        PayloadEncoding encoding = encodingName == null ? EventDatabase.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        builder.payload = new EventPayload(encoding, blob);
                    } else {
                        String encodingName = cursor.getString(4);
                        PayloadEncoding encoding = encodingName == null ? EventDatabase.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        // Reassemble the payload from its chunks in sequence order.
                        Cursor chunks = store.getDb()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                        new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] payloadBytes;
                        try {
                            // Two passes: the first collects chunks and sums their lengths, the
                            // second copies them into one array allocated at the final size.
                            ArrayList<byte[]> parts = new ArrayList<>();
                            int totalLength = 0;
                            while (chunks.moveToNext()) {
                                byte[] part = chunks.getBlob(0);
                                parts.add(part);
                                totalLength += part.length;
                            }
                            payloadBytes = new byte[totalLength];
                            int offset = 0;
                            for (int i = 0; i < parts.size(); i++) {
                                byte[] part = parts.get(i);
                                System.arraycopy(part, 0, payloadBytes, offset, part.length);
                                offset += part.length;
                            }
                        } finally {
                            // The chunk cursor is closed even when reading fails; the outer cursor
                            // is not closed here.
                            chunks.close();
                        }
                        builder.payload = new EventPayload(encoding, payloadBytes);
                    }
                    // A NULL code column leaves the builder's code unset.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    EventRecord record = builder.build();
                    // Every record is added with its row id and the single TransportTarget held in
                    // arg2.
                    events.add(new StoredEvent(eventId, target, record));
                }
                return null;
            }
            default: { // collects dropped-event counts and storage metrics
                EventDatabase store = (EventDatabase) this.arg0;
                HashMap<String, List<EventDropped>> droppedEventsByTransport = (HashMap) this.arg1;
                MetricsBuilder builder = ((MetricsBuilder) this.arg2);
                // Batches go into the builder's own list, which the returned metrics then wrap
                // read-only.
                ArrayList<EventBatch> batches = (ArrayList<EventBatch>) builder.batches;
                Cursor cursor = (Cursor) input;
                // Each row supplies a transport name, a stored reason number, and a long from
                // column 2 that becomes the EventDropped value.
                while (cursor.moveToNext()) {
                    String transportName = cursor.getString(0);
                    int reasonInt = cursor.getInt(1);
                    DropReason reason;
                    // Numbers 0 to 6 map to drop reasons; any other number is logged and counted
                    // as REASON_UNKNOWN, so 9 becomes REASON_UNKNOWN.
                    switch (reasonInt) {
                        case 0:
                            reason = DropReason.REASON_UNKNOWN;
                            break;
                        case 1:
                            reason = DropReason.MESSAGE_TOO_OLD;
                            break;
                        case 2:
                            reason = DropReason.CACHE_FULL;
                            break;
                        case 3:
                            reason = DropReason.PAYLOAD_TOO_BIG;
                            break;
                        case 4:
                            reason = DropReason.MAX_RETRIES_REACHED;
                            break;
                        case 5:
                            reason = DropReason.INVALID_PAYLOD;
                            break;
                        case 6:
                            reason = DropReason.SERVER_ERROR;
                            break;
                        default:
                            NavigationHelper.log(
                                    "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as"
                                            + " REASON_UNKNOWN",
                                    reasonInt);
                            reason = DropReason.REASON_UNKNOWN;
                    }

                    long eventId = cursor.getLong(2);
                    // Rows are grouped by transport name, with a list created the first time a
                    // name appears.
                    if (!droppedEventsByTransport.containsKey(transportName)) {
                        droppedEventsByTransport.put(transportName, new ArrayList<EventDropped>());
                    }
                    List<EventDropped> logEventDroppeds = droppedEventsByTransport.get(transportName);
                    logEventDroppeds.add(new EventDropped(eventId, reason));
                }
                // One batch per transport; their order follows HashMap iteration, not cursor
                // order.
                for (Map.Entry<String, List<EventDropped>> entry : droppedEventsByTransport.entrySet()) {
                    batches.add(new EventBatch(entry.getKey(), Collections.unmodifiableList(entry.getValue())));
                }
                long uptimeMs = store.clock.now();
                SQLiteDatabase db = store.getDb();
                // The upload time is read in its own transaction; column 0 is read right after
                // moveToNext, so global_log_event_state must hold at least one row.
                db.beginTransaction();
                GlobalLogState globalState;
                try {
                    Cursor stateCursor =
                            db.rawQuery(
                                    "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                    new String[0]);
                    try {
                        stateCursor.moveToNext();
                        long lastMetricsUploadTimeMs = stateCursor.getLong(0);
                        // The stored last upload time is paired with the clock reading taken
                        // before the transaction.
                        globalState = new GlobalLogState(lastMetricsUploadTimeMs, uptimeMs);
                    } finally {
                        stateCursor.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                builder.globalState = globalState;
                long pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long databaseSizeInBytes =
                        store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                // Current size uses the same page arithmetic as kind 4; the limit reported is
                // StoreLimits.DEFAULT.maxStorageBytes.
                builder.storage =
                        new StorageSummary(
                                new StorageStats(
                                        databaseSizeInBytes,
                                        StoreLimits.DEFAULT.maxStorageBytes));
                builder.packageName = (String) store.packageSupplier.get();
                return new EventMetrics(
                        (GlobalLogState) builder.globalState,
                        Collections.unmodifiableList(batches),
                        (StorageSummary) builder.storage,
                        (String) builder.packageName);
            }
        }
    }

    @Override
    public ImmutableList<TrackTask> createSelections(int rendererIndex, TrackGroup group, int[] support) {
        // Builds one TrackTask per track group index, passing that index's support value plus the
        // track selector parameters and two strings from the slots; support needs at least group.length entries
        // or the loop throws ArrayIndexOutOfBoundsException.
        ImmutableList.Builder<TrackTask> overrides = ImmutableList.builder();

        for (int trackGroupIndex = 0; trackGroupIndex < group.length; ++trackGroupIndex) {
            overrides.add(
                    new TrackTask(
                            rendererIndex,
                            group,
                            trackGroupIndex,
                            (DefaultTrackSelector.Parameters) this.arg0,
                            support[trackGroupIndex],
                            (String) this.arg1,
                            (String) this.arg2
                    )
            );
        }

        return overrides.build();
    }

    @Override
    public void handle(MediaSession.ControllerInfo in) {
        Bundle remoteUserInfo = (Bundle) this.arg1;
        ResultReceiver resultReceiver = (ResultReceiver) this.arg2;
        // Forwards the request to the session's connector; when a ResultReceiver was captured, a
        // kind-17 DispatchRunnable holding the future and the receiver is added as a listener on
        // the returned future, run via f0_2.INSTANCE.
        MediaConnector connector = ((SessionBinder) this.arg0).connector;
        if (remoteUserInfo == null) {
            remoteUserInfo = Bundle.EMPTY;
        }

        r0_2 future = connector.connect(in);
        if (resultReceiver != null) {
            future.addListener(new DispatchRunnable(17, future, resultReceiver), f0_2.INSTANCE);
        }
    }

    @Override
    public void onAction() {
        MovieListAdapter adapter = (MovieListAdapter) this.arg0;
        BaseViewHolder holder = (MovieListHolder) this.arg1;
        ContentItem item = (ContentItem) this.arg2;
        Context context = adapter.context;
        List items = adapter.items;
        // Any exception, such as a position outside the list, stops the remaining steps without
        // notice.
        try {
            // Table name and stream id come from the list entry at the holder's current position,
            // while the file paths come from the captured item; an empty table name defaults to
            // download_movie.
            String tableName = ((ContentItem) items.get(holder.position())).tableName;
            if (tableName.isEmpty()) {
                tableName = "download_movie";
            }
            DatabaseHelper dbHelper = adapter.imageHelper;
            String streamId = ((ContentItem) items.get(holder.position())).streamId;
            if (streamId != null) {
                try {
                    dbHelper.db.delete(tableName, "stream_id=?", new String[]{streamId});
                } catch (Exception e) {
                    // the files and list entry are removed anyway
                }
            }
            app.config.AppHelper.deleteFileWithToast(context, item.filePath);
            app.config.AppHelper.deleteFileWithToast(context, item.imagePath);
            // The entry leaves the list before notifyItemRemoved, so the adapter's count already
            // excludes it when the change is announced.
            items.remove(holder.position());
            adapter.notifyItemRemoved(holder.position());
            DownloadActivity activity = (DownloadActivity) adapter.listener.target;
            activity.refreshList(Boolean.TRUE);
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public Object execute() {
        EventScheduler eventScheduler = (EventScheduler) this.arg0;
        TransportTarget context = (TransportTarget) this.arg1;
        EventRecord record = (EventRecord) this.arg2;
        EventDatabase store = eventScheduler.store;
        EventPriority priority = context.priority;
        String transportName = record.transportName;
        String backendName = context.backendName;
        String TAG =  NavigationHelper.tagFor("SQLiteEventStore");
        // The debug message is built only when the tag is loggable at DEBUG.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG,
                    "Storing event with priority=" + priority + ", name=" + transportName + " for destination " +
                            backendName);
        }

        store.withTransaction(new MultiCallback(store, record, context, 4));
        // Scheduling follows the write without looking at its result, so it runs even when a full
        // store returned -1.
        eventScheduler.scheduler.schedule(context, 1, false);
        return null;
    }

    @Override
    public void onItem(StreamItem item) {
        AppHelper appHelper = (AppHelper) this.arg0;
        HashSet<String> seenCategoryIds = (HashSet<String>) this.arg1;
        ArrayList<Category> categories = (ArrayList<Category>) this.arg2;

        int type = item.type;
        String catId = item.categoryId;
        // Each live category is looked up only once.
        if (type == 1 && seenCategoryIds.add(catId)) {
            Category category = null;
            // A null or empty id is still marked as seen but never fetched.
            if (catId != null && !catId.isEmpty()) {
                try {
                    Category[] result = new Category[1];
                    // result[0] is read right after fetchJson returns; if it is still null or the
                    // call throws, nothing is added.
                    appHelper.fetchJson("json_live_cat",
                            new PlaylistCallback(19, result, catId));
                    category = result[0];
                } catch (final Exception e) {
                    // ignored
                }
            }
            if (category != null) {
                categories.add(category);
            }
        }
    }

    @Override
    public void onResult(String input) {
        SessionHolder dialog = (SessionHolder) this.arg0;
        SessionHolder onMatch = (SessionHolder) this.arg1;
        SessionHolder fieldHolder = (SessionHolder) this.arg2;
        if (((SessionHolder) dialog.first).getAdultPassword().equals(input)) {
            onMatch.requestPinFocus();
            return;
        }
        String error = ((Context) dialog.third).getResources().getString(R.string.error_old_pass_not_match);
        EditText passwordField = (EditText) fieldHolder.first;
        passwordField.setText("");
        passwordField.requestFocus();
        passwordField.setError(error);
    }

    @Override
    public void onSuccess(Object o) {
        // Both branches build a message with settings.createBuilder from the request and the
        // received URI string, set one entry and send the bytes through the settings' adapter;
        // kind 9 sets a ProtoValue looked up by ProtoKey, any other kind a ProtoRule looked up by
        // ProtoRuleKey.
        switch (this.kind) {
            case 9:
                ProtoSettings settings = (ProtoSettings) this.arg0;
                ProtoRequest request = (ProtoRequest) this.arg1;
                ProtoKey key = (ProtoKey) this.arg2;
                String carrierPrivacyNoiUri = (String) o;
                CallbackAdapter adapter = settings.adapter;
                ProtoValue value = (ProtoValue) ProtoSettings.valuesByKey.get(key);
                com.google.protobuf.t_2 protoBuilder = settings.createBuilder(request, carrierPrivacyNoiUri);
                protoBuilder.c();
                ProtoMessage.setValue(
                        (ProtoMessage) protoBuilder.t, value
                );
                adapter.sendBytes(
                        ((ProtoMessage) protoBuilder.a()).toBytes());
                break;
            default:
                settings = (ProtoSettings) this.arg0;
                request = (ProtoRequest) this.arg1;
                ProtoRuleKey ruleKey = (ProtoRuleKey) this.arg2;
                String carrierPrivacySetUri = (String) o;
                adapter = settings.adapter;
                ProtoRule rule = (ProtoRule) ProtoSettings.rulesByKey.get(ruleKey);
                protoBuilder = settings.createBuilder(request, carrierPrivacySetUri);
                protoBuilder.c();
                ProtoMessage.setRule((ProtoMessage) protoBuilder.t, rule);
                adapter.sendBytes(
                        ((ProtoMessage) protoBuilder.a()).toBytes());
                break;
        }
    }

    @Override
    public Task then(Object o) {
        String newToken = (String) o;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.arg0;
        String senderId = (String) this.arg1;
        TokenEntry oldToken = (TokenEntry) this.arg2;

        TokenStore tokenStore = FirebaseMessaging.c(firebaseMessaging.b);
        AppHandle firebaseApp = firebaseMessaging.a;
        firebaseApp.checkActive();
        // The default app uses an empty prefix, so for sender 123 the key is "|T|123|*"; other
        // apps use their persistence key as the prefix.
        String firebaseAppName = "[DEFAULT]".equals(firebaseApp.name) ? "" : firebaseApp.persistenceKey();
        String defaultSenderId = firebaseMessaging.h.a();

        // The write is serialised on the token store and committed synchronously, so the entry is
        // on disk before any broadcast.
        synchronized (tokenStore) {
            String tokenWithTimestamp =
                    TokenEntry.create(newToken, System.currentTimeMillis(), defaultSenderId);
            // A null entry from TokenEntry.create leaves the stored token untouched.
            if (tokenWithTimestamp != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) tokenStore.preferences).edit();
                String key = firebaseAppName + "|T|" + senderId + "|*";
                editor.putString(key, tokenWithTimestamp);
                editor.commit();
            }
        }

        // Only a changed token on the default app is broadcast.
        if (oldToken == null || !newToken.equals(oldToken.token)) {
            AppHandle firebaseApp2 = firebaseMessaging.a;
            firebaseApp2.checkActive();
            // Apps other than the default get the stored token but no broadcast.
            if ("[DEFAULT]".equals(firebaseApp2.name)) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    firebaseApp2.checkActive();
                    Log.d(
                            "FirebaseMessaging",
                            "Invoking onNewToken for app: " + firebaseApp2.name);
                }
                // The NEW_TOKEN intent carries the token as its "token" extra.
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", newToken);
                BroadcastHelper broadcastHelper = new BroadcastHelper(firebaseMessaging.b);
                broadcastHelper.send(intent);
            }
        }

        // Returns an already completed task holding the new token, so chained work continues with
        // it.
        return Tasks.forResult(newToken);
    }

    /**
     * Kind 14, the VibeUI menu (arg0 the activity, arg1 the menu's items, arg2 what restarts the
     * screen): a tap on the item at position opens its screen. The items are profile, logout,
     * downloads and settings, then the live-only EPG, catch-up and multiple-screen items when
     * present, and reload data last, which starts the screen over.
     */
    public void onMenuItem(MenuItem item, int position) {
        Activity activity = (Activity) this.arg0;
        List items = (List) this.arg1;
        DialogHelper.dismissDialog();
        if (position == items.size() - 1) {
            ((ConfirmCallback) this.arg2).restartActivity();
            return;
        }
        switch (position) {
            case 0:
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
            case 1:
                DialogHelper.showLogoutDialog(activity, new ActivityActions(activity));
                return;
            case 2:
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                return;
            case 3:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            case 4:
                activity.startActivity(new Intent(activity, CategoriesActivity.class));
                return;
            case 5:
                activity.startActivity(new Intent(activity, CatchUpActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                return;
        }
    }

	/**
	 * General form for the kinds without a dedicated constructor; kind comes last, e.g. execute
	 * passes (store, record, target, 4).
	 */
	public MultiCallback(Object arg0, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Kind 7 for handle: the caller info is not kept, remoteUserInfo goes to arg1 and
     * resultReceiver to arg2.
     */
    public MultiCallback(SessionBinder session, SessionCommand caller, Bundle remoteUserInfo, ResultReceiver resultReceiver) {
        this.kind = 7;
        this.arg0 = session;
        this.arg1 = remoteUserInfo;
        this.arg2 = resultReceiver;
    }

}
