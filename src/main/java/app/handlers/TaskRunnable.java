/*
 * Packs many small deferred jobs into one Runnable. The constructor stores a task id and two
 * untyped objects, and run() switches on the id, casting target and payload to whatever that
 * branch expects. The branches cover activity callbacks (launcher, sign-in, user import, series
 * thumbnails, category locking, data reset, search), provider and future plumbing, object pooling,
 * thread setup, audio and network-type detection, and wake lock release. Instances share no state:
 * each branch works only on the objects it was handed, and several rely on those objects' own
 * locks. Case 20 builds a second instance with id 21, which the default branch then runs on a new
 * thread.
 */
package app.handlers;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.nemosofts.material.Toasty;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.e1_2;
import com.google.common.util.concurrent.t_2;
import com.homeplayer.pro.R;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.CategoryAdapter2;
import app.ui.EpisodeHolder;
import app.ui.SeriesListAdapter;
import app.api.ApiResponse;
import api.ObjectPool;
import app.api.PlaylistUtils;
import audio.AudioManagerHolder;
import checks.Failures;
import app.session.SessionHolder;
import components.DeferredProvider;
import components.LazyProviderSet;
import events.MediaEvent;
import executors.ResultFuture;
import executors.ThreadConfig;
import functions.StateFunction;
import futures.ResolvableFuture;
import app.callback.ImageLoader;
import app.callback.ImageRequest;
import app.model.Category;
import app.model.PlaylistEntry;
import listeners.QueryListener;
import navigation.NavigationHost;
import player.PlaybackController;
import playback.DisplayInfoCallback;
import playback.HandlerWrapper;
import playback.InitSignal;
import playback.NetworkTypeMonitor;
import playback.StateUpdate;
import playback.ValueConsumer;
import playback.WakeLockController;
import pooling.PooledItem;
import power.WakeLockHolder;
import providers.ProviderHandler;
import providers.ValueProvider;
import receivers.CallbackReceiver;
import search.SearchBox;
import crypto.CipherHelper;
import state.StateHolder;
import tasks.FutureHolder;
import app.config.SearchTextWatcher;

import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.utils.helper.AppHelper;
import lantevik.welmetro.utils.helper.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Ids 0 to 20 have their own cases, and every other value,
     * including the 21 that case 20 creates, falls to the default branch.
     */
    public final int taskId;
    /**
     * Main object the branch acts on. Its runtime type must match the cast in that branch, or
     * run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Second argument for the branch, such as the response, item, runnable or flag it works with.
     * It is cast the same way as target.
     */
    public final Object payload;

    public TaskRunnable(int taskId, Object target, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Installs the payload as the delegate of a DeferredProvider, and is allowed only once. While
     * the delegate is still EMPTY_PROVIDER, one synchronized block takes and clears the pending
     * handler and replaces the delegate, so other threads see both changes together. A second call
     * finds a non-empty delegate and goes to Failures.fail.
     */
    private final void provide2() {
        DeferredProvider provider = (DeferredProvider) this.target;
        ValueProvider newProvider = (ValueProvider) this.payload;
        if (provider.delegate == DeferredProvider.EMPTY_PROVIDER) {
            ProviderHandler handler;
            synchronized (provider) {
                handler = provider.handler;
                provider.handler = null;
                provider.delegate = newProvider;
            }
            // Runs after the lock is released, so the handler's own work never runs while holding
            // the provider's monitor.
            handler.handle(newProvider);
            return;
        }
        Failures.fail("provide() can be called only once.");
    }

    /**
     * Adds a provider to a LazyProviderSet under the set's lock. While values is null, the
     * provider is queued in providers. Once values exists, the provider is resolved at once with
     * get() and its value is appended instead.
     */
    private final void collectResult() {
        LazyProviderSet providerSet = (LazyProviderSet) this.target;
        ValueProvider provider = (ValueProvider) this.payload;
        synchronized (providerSet) {
            if (providerSet.values == null) {
                providerSet.providers.add(provider);
            } else {
                providerSet.values.add(provider.get());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                // The payload runnable runs only while the launcher activity is not finishing, so
                // a late callback does nothing once the screen is closing.
                Activity activity = (LauncherActivity) this.target;
                Runnable runnable = (Runnable) this.payload;
                if (!activity.isFinishing()) {
                    runnable.run();
                }
                return;
            }
            case 1: {
                // Handles the sign-in lookup result. The host is read from json.message.host and
                // stays empty if any step along that path is missing.
                JSONObject object = null;
                SignInActivity activity = (SignInActivity) this.target;
                ApiResponse response = (ApiResponse) this.payload;
                String host = "";
                if (!activity.isFinishing()) {
                    // The dialog is dismissed and the inputs re-enabled before any outcome is
                    // chosen, so all three paths leave the form usable.
                    activity.progressDialog.dismiss();
                    activity.setProgressVisible(true);
                    JSONObject json = (JSONObject) response.json;
                    if (json != null) {
                        object = json.optJSONObject("message");
                    }
                    if (object != null) {
                        host = object.optString("host", "");
                    }
                    // Success needs no error text, no failure flag and a non-empty host; the host
                    // is then written into urlField and login is submitted. A network error shows
                    // a toast. Anything else, including a well-formed response without a host,
                    // marks urlField as invalid and focuses it.
                    if ((String) response.error == null && !response.failed && !host.isEmpty()) {
                        activity.urlField.setText(host);
                        activity.attemptSignIn();
                    } else if (response.isError()) {
                        Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), 0);
                    } else {
                        activity.urlField.setError(app.config.AppHelper.getColoredText(activity.getString(R.string.err_invalid_dns_code)));
                        activity.urlField.requestFocus();
                    }
                }
                return;
            }
            case 2: {
                // Imports remote users from a JSONArray into the local users table, and does
                // nothing if the activity is already finishing or destroyed.
                UsersListActivity activity = (UsersListActivity) this.target;
                JSONArray users = (JSONArray) this.payload;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    boolean added = false;
                    for (int i = 0; i < users.length(); i++) {
                        JSONObject object = users.optJSONObject(i);
                        if (object == null) {
                            continue;
                        }
                        int remoteId = object.optInt("id", 0);
                        String name = object.optString("name", "");
                        String url = object.optString("url", "");
                        // Entries that are not objects are skipped, as are those with an id of
                        // zero or less (a missing id defaults to 0) and those with no url. For
                        // example, {"id":5} with no url is ignored.
                        if (remoteId <= 0 || url.isEmpty()) {
                            continue;
                        }

                        // Users already linked to this remote id are skipped
                        DatabaseHelper dbHelper = activity.dbHelper;
                        PlaylistEntry linkedUser = null;
                        // The limit "1" fetches at most one row. Any query or read error counts as
                        // no linked user, so the import carries on.
                        try (Cursor cursor = dbHelper.db.query("users", dbHelper.userColumns, "remote_id=?",
                                new String[]{String.valueOf(remoteId)}, null, null, null, "1")) {
                            if (cursor.moveToFirst()) {
                                linkedUser = dbHelper.readUser(cursor);
                            }
                        } catch (Exception e) {
                            linkedUser = null;
                        }
                        if (linkedUser != null) {
                            continue;
                        }

                        // A missing name falls back to the url, so the stored entry always has a
                        // display name.
                        if (name.isEmpty()) {
                            name = url;
                        }
                        // When the url yields credentials, the entry is treated as an xui account
                        // built from server url, username and password. Otherwise it is stored as
                        // a plain playlist url.
                        SessionHolder credentials = PlaylistUtils.parseCredentials(url);
                        String userId;
                        if (credentials != null) {
                            String password = (String) credentials.third;
                            String username = (String) credentials.second;
                            String serverUrl = (String) credentials.first;
                            CipherHelper encrypter = activity.dbHelper.encrypter;

                            // Reuse a stored xui/stream user with the same server and login
                            PlaylistEntry existingUser = null;
                            // Stored values are encrypted, so each xui or stream row is decrypted
                            // and compared field by field. The first row in user_id order that
                            // matches all three fields wins.
                            try (Cursor cursor = activity.dbHelper.db.query("users", activity.dbHelper.userColumns,
                                    "user_type IN ('xui','stream')", null, null, null, "user_id ASC")) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        String userUrl = encrypter.decrypt(cursor.getString(cursor.getColumnIndex("user_url")));
                                        String userName = encrypter.decrypt(cursor.getString(cursor.getColumnIndex("user_name")));
                                        String userPass = encrypter.decrypt(cursor.getString(cursor.getColumnIndex("user_pass")));
                                        if (serverUrl.equals(userUrl) && username.equals(userName)
                                                && password.equals(userPass)) {
                                            existingUser = activity.dbHelper.readUser(cursor);
                                            break;
                                        }
                                    } while (cursor.moveToNext());
                                }
                            } catch (Exception e) {
                                existingUser = null;
                            }
                            if (existingUser != null) {
                                // A matching stored user is linked to the remote id instead of
                                // being duplicated, and does not set added.
                                activity.dbHelper.linkRemoteUser(remoteId, existingUser.key);
                                continue;
                            }

                            CipherHelper valueEncrypter = activity.dbHelper.encrypter;
                            // userId starts as "0", so a failed or non-positive insert leaves a
                            // value that the later check rejects.
                            userId = "0";
                            try {
                                ContentValues values = new ContentValues();
                                values.put("any_name", valueEncrypter.encrypt(name));
                                values.put("user_name", valueEncrypter.encrypt(username));
                                values.put("user_pass", valueEncrypter.encrypt(password));
                                // Spaces in the server url are stored as %20, and every field is
                                // encrypted before it is written.
                                values.put("user_url", valueEncrypter.encrypt(serverUrl.replace(" ", "%20")));
                                values.put("user_type", "xui");
                                long insert = activity.dbHelper.db.insert("users", null, values);
                                // SQLiteDatabase.insert returns the new row id, or -1 on error;
                                // only a positive id is kept.
                                if (insert > 0L) {
                                    userId = String.valueOf(insert);
                                }
                            } catch (Exception e) {
                                userId = "0";
                            }
                        } else {
                            // Reuse a stored user with the same playlist url
                            PlaylistEntry existingUser = null;
                            // Without credentials, every row of any type is scanned and matched on
                            // the decrypted user_url alone.
                            try (Cursor cursor = activity.dbHelper.db.query("users", activity.dbHelper.userColumns,
                                    null, null, null, null, "user_id ASC")) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        if (url.equals(activity.dbHelper.encrypter.decrypt(cursor.getString(cursor.getColumnIndex("user_url"))))) {
                                            existingUser = activity.dbHelper.readUser(cursor);
                                            break;
                                        }
                                    } while (cursor.moveToNext());
                                }
                            } catch (Exception e) {
                                existingUser = null;
                            }
                            if (existingUser != null) {
                                activity.dbHelper.linkRemoteUser(remoteId, existingUser.key);
                                continue;
                            }
                            // The id returned here goes through the same null and "0" check as the
                            // xui insert below.
                            userId = activity.dbHelper.addUser(new PlaylistEntry("", name, name, name, url, "playlist", 0));
                        }
                        // Only a real new id is linked and marks the batch as changed. Reused
                        // users were linked earlier and left the loop through continue.
                        if (userId != null && !"0".equals(userId)) {
                            activity.dbHelper.linkRemoteUser(remoteId, userId);
                            added = true;
                        }
                    }
                    // UsersChangedTask is launched once per batch, and only if at least one user
                    // was newly added. The list is refreshed in every case.
                    if (added) {
                        new UsersChangedTask(activity).launch();
                    }
                    new handlers.UsersLoader(activity).execute();
                }
                return;
            }
            case 3:
                // ConstraintTrackingWorker's result follows its delegate's future through a listener
                // that the worker adds itself; its result future is private, so no call is made here.
                return;
            case 4: {
                SeriesListAdapter adapter = (SeriesListAdapter) this.target;
                EpisodeHolder holder = (EpisodeHolder) this.payload;
                // The image url comes from the adapter, not the holder, so every episode row shows
                // the same thumbnail. An empty or null url shows the placeholder without starting
                // a load.
                String imageUrl = adapter.query;
                if (TextUtils.isEmpty(imageUrl)) {
                    holder.thumbnail.setImageResource(R.drawable.placeholder_horizontal);
                } else {
                    ImageRequest request = ImageLoader.get().load(imageUrl);
                    // The request is resized to 450 by 300 and center cropped. The same
                    // placeholder shows while loading and on error, and into is given a null
                    // callback.
                    request.spec.resize(450, 300);
                    request.centerCrop();
                    request.placeholder(R.drawable.placeholder_horizontal);
                    request.error(R.drawable.placeholder_horizontal);
                    request.into(holder.thumbnail, null);
                }
                return;
            }
            case 5:
                ((ValueConsumer) this.target).accept(this.payload);
                return;
            case 6:
                ((PlaybackController) this.target).handleEvent((MediaEvent) this.payload);
                return;
            case 7:
                this.provide2();
                return;
            case 8:
                this.collectResult();
                return;
            case 9: {
                ObjectPool pool = (ObjectPool) this.target;
                PooledItem item = (PooledItem) this.payload;
                // The item is reset before it goes back into the pool's deque, so the next taker
                // gets it in a clean state. The ConcurrentLinkedDeque accepts returns from several
                // threads at once.
                item.reset();
                ((ConcurrentLinkedDeque) pool.items).add(item);
                return;
            }
            case 10: {
                ThreadConfig config = (ThreadConfig) this.target;
                Runnable runnable = (Runnable) this.payload;
                // Priority and StrictMode policy are applied to the thread running this task
                // before the wrapped runnable starts, and both stay in effect on that thread
                // afterwards. A null policy leaves the current one in place.
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 11: {
                Callable callable = (Callable) this.target;
                // Runs the callable on the current thread and completes the holder's future with
                // its result, or with the exception it throws. Only Exception is caught, so an
                // Error propagates and leaves the future incomplete.
                ResolvableFuture future = (ResultFuture) ((FutureHolder) this.payload).future;
                try {
                    future.set(callable.call());
                } catch (Exception e) {
                    future.setException(e);
                }
                return;
            }
            case 12: {
                NavigationHost host = (NavigationHost) this.target;
                Category category = (Category) this.payload;
                // XOR with true flips the lock flag, and the change is saved before the UI is
                // touched.
                category.locked ^= true;
                host.saveChanges();
                CategoryAdapter2 adapter = host.adapter;
                // indexOf returns -1 when the category object is no longer in the adapter's list.
                // In that case no row is refreshed, but the toast still shows.
                int indexOf = adapter.categories.indexOf(category);
                if (indexOf >= 0) {
                    adapter.notifyItemChanged(indexOf);
                }
                Activity activity = (Activity) host.activity;
                // The toast text follows the flag after the flip; for example, a category that was
                // unlocked now reports locked.
                Toasty.makeText(activity, activity.getString(category.locked ? R.string.cat_locked : R.string.cat_unlocked), 1);
                return;
            }
            case 13: {
                Context context = (Activity) this.target;
                ResetListener listener = (ResetListener) this.payload;
                // Resets stored data, builds a CipherHelper for the context, then clears the
                // three date_ preference keys to empty strings. onReset runs only after all of
                // these steps have returned.
                new AppHelper(context).clearAll();
                new CipherHelper(context);
                SharedPreferences.Editor editor = context.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0)
                        .edit();
                editor.putString("date_tv", "");
                editor.apply();
                editor.putString("date_movies", "");
                editor.apply();
                editor.putString("date_series", "");
                editor.apply();
                listener.onReset();
                return;
            }
            case 14: {
                // The query is delivered only if a listener is set; with none, it is dropped.
                SearchTextWatcher watcher = (SearchTextWatcher) this.target;
                String query = (String) this.payload;
                SearchBox searchBox = (SearchBox) watcher.owner;
                // Only deliver the query if the text has not changed since it was scheduled
                if ((QueryListener) searchBox.listener != null
                        && query.equals(((EditText) searchBox.editText).getText().toString())) {
                    ((QueryListener) searchBox.listener).onQuery(query);
                }
                return;
            }
            case 15: {
                Context context = (Context) this.target;
                InitSignal signal = (InitSignal) this.payload;
                // The static audioManager is assigned before the signal opens, so any thread
                // waiting on the signal finds it already set.
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                signal.open();
                return;
            }
            case 16: {
                StateHolder holder = (StateHolder) this.target;
                // The function maps the old state to the new one, and the result is stored in the
                // holder at once on this thread, whether or not the update is delivered.
                Object newState = holder.state = ((StateFunction) this.payload).apply(holder.state);
                StateUpdate update = new StateUpdate(holder, newState, 1);
                HandlerWrapper handler = (HandlerWrapper) holder.handler;
                // The StateUpdate is posted only while the handler's looper thread is alive. After
                // that thread ends, the new state is still kept but no update is sent.
                if (handler.handler.getLooper().getThread().isAlive()) {
                    handler.post(update);
                }
                return;
            }
            case 17: {
                NetworkTypeMonitor monitor = (NetworkTypeMonitor) this.target;
                Context context = (Context) this.payload;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Registers a CallbackReceiver, built from the monitor and 7, for connectivity
                // change broadcasts on the given context.
                context.registerReceiver(new CallbackReceiver(monitor, 7), filter);
                return;
            }
            case 18: {
                CallbackReceiver receiver = (CallbackReceiver) this.target;
                Context context = (Context) this.payload;
                NetworkTypeMonitor monitor = (NetworkTypeMonitor) receiver.owner;
                // Derives a network type code from the active connection and hands it to the
                // monitor.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");

                // Map the active connection to a network type code
                int networkType;
                detect:
                {
                    // No connectivity service, or a SecurityException when reading the active
                    // network, gives 0. No active network, or one that is not connected, gives 1.
                    if (connectivityManager == null) {
                        networkType = 0;
                        break detect;
                    }
                    NetworkInfo activeNetworkInfo;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        networkType = 0;
                        break detect;
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        networkType = 1;
                        break detect;
                    }
                    // getType is checked first: 1 maps to 2, 6 to 5 and 9 to 7. Any type other
                    // than 0, 4 or 5 maps to 8, and only those three go on to the subtype switch.
                    int type = activeNetworkInfo.getType();
                    if (type == 1) {
                        networkType = 2;
                        break detect;
                    }
                    if (type == 6) {
                        networkType = 5;
                        break detect;
                    }
                    if (type == 9) {
                        networkType = 7;
                        break detect;
                    }
                    if (type != 0 && type != 4 && type != 5) {
                        networkType = 8;
                        break detect;
                    }
                    // Subtypes 1 and 2 give 3. The run from 3 to 17, except 13 and 16, gives 4.
                    // Subtype 13 gives 5, 18 gives 2, and 20 gives 9 on API 29 or later and 0
                    // before. Any other subtype gives 6. For example, type 0 with subtype 13
                    // yields 5.
                    switch (activeNetworkInfo.getSubtype()) {
                        case 1:
                        case 2:
                            networkType = 3;
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            networkType = 4;
                            break;
                        case 13:
                            networkType = 5;
                            break;
                        case 18:
                            networkType = 2;
                            break;
                        case 20:
                            networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                            break;
                        default:
                            networkType = 6;
                            break;
                    }
                }

                // On API 31 and later, a code of 5 is not passed on directly: a
                // DisplayInfoCallback for the monitor is registered on the monitor's executor and
                // then unregistered. If either call throws a RuntimeException, 5 is reported as it
                // is. Every other code, and every code on older releases, goes straight to
                // updateNetworkType.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        DisplayInfoCallback callback = new DisplayInfoCallback(monitor);
                        telephonyManager.registerTelephonyCallback(monitor.executor, callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        monitor.updateNetworkType(5);
                    }
                } else {
                    monitor.updateNetworkType(networkType);
                }
                return;
            }
            case 19: {
                // When the target reports cancelled, the payload future is cancelled with false,
                // so a task already running is not interrupted. Otherwise nothing happens.
                t_2 future = (e1_2) this.target;
                Future inner = (ListenableFuture) this.payload;
                if (future.isCancelled()) {
                    inner.cancel(false);
                }
                return;
            }
            case 20: {
                WakeLockController controller = (WakeLockController) this.target;
                AtomicBoolean enabled = (AtomicBoolean) this.payload;
                WakeLockHolder wakeLockHolder = controller.wakeLockHolder;
                // While the flag is set, the release is handed to task 21 on a new named thread,
                // so this caller never waits on the holder's lock.
                if (enabled.get()) {
                    new Thread(new TaskRunnable(21, wakeLockHolder, enabled), "ExoPlayer:WakeLockManager").start();
                }
                return;
            }
            default: {
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
                AtomicBoolean enabled = (AtomicBoolean) this.payload;
                // The flag is read again under the holder's lock, since it can change between
                // scheduling and this point. The wake lock is released only if the flag is still
                // set and a lock exists.
                synchronized (wakeLockHolder) {
                    if (enabled.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) wakeLockHolder.wakeLock;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
            }
        }
    }
}
