/*
 * Routes callbacks from loaders, UI screens, cast sessions, analytics, sockets and content APIs
 * into a single object that holds an integer kind and one target object. Each method casts target
 * to the type it needs, then reads or changes that object's fields, so a method only works when
 * the instance was built with a matching target. onDataLoaded, onStart and toString branch on
 * kind, and the other methods assume their target type without checking. The media methods share
 * state on a SampleQueue target: a restarted flag that allows one restart, seek-position fields
 * that use -9223372036854775807L to mean unset, and an error slot read elsewhere. The screen
 * callbacks follow a start/result pair: onStart shows progress, and the matching result callback
 * hides it and fills or empties the list.
 */
package app.callback;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewConfigurationCompat;
import androidx.core.widget.NestedScrollView;
import androidx.datastore.preferences.protobuf.k;
import androidx.nemosofts.material.Toasty;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.homeplayer.pro.R;

import java.io.IOException;
import java.net.BindException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lantevik.welmetro.activity.AddPlaylistActivity;
import lantevik.welmetro.activity.EPGTwoActivity;
import lantevik.welmetro.activity.ExoPlayerActivity;
import lantevik.welmetro.activity.FilterActivity;
import lantevik.welmetro.activity.FilterCategoriesActivity;
import lantevik.welmetro.activity.FilterPlaylistActivity;
import lantevik.welmetro.activity.NetworkSpeedActivity;
import lantevik.welmetro.activity.PlaylistActivity;
import lantevik.welmetro.activity.SeriesActivity;

import app.handlers.SpeedTestCompletionRunnable;
import app.handlers.ItemClickHandler;
import app.handlers.ActivityBridge;
import app.handlers.SeriesListener;
import app.handlers.CategoryClickListener;
import app.handlers.ActivityEditorListener;
import app.handlers.CategoryLoadTask;
import app.handlers.FilterCategoryToggleRunnable;
import app.ui.MovieCardAdapter;
import app.ui.CategoryAdapter2;
import app.ui.ChannelAdapter;
import app.ui.SeriesListAdapter;
import app.media.AppInitializer;
import app.api.PlaylistUtils;
import app.api.MultiTaskRunnable;
import app.api.ComponentPair;
import app.session.SessionHolder;
import app.config.SearchTextWatcher;
import app.nav.DialogHelper;
import app.nav.NavigationCallback;
import metrics.CategoryActionsPopup;

import app.analytics.AnalyticsConnector;
import app.analytics.EventsListener;
import com.google.common.collect.ImmutableList;
import app.component.Dependency;
import app.content.ContentSource;
import app.contentcompat.PlatformInputContent;
import app.entry.PositionItem;
import app.events.EventsHandler;
import fragment.FragmentSeries;
import app.frames.Frame;
import app.holder.DependencyHolder;
import app.inputcontent.InputContentProvider;
import app.listener.CategoryCallback;
import app.listener.DataCallback;
import app.listener.DetailCallback;
import app.listener.EventCallback;
import app.listener.ListCallback;
import app.listener.StartCallback;
import app.loader.LoadCallback;
import app.loader.LoadRunner;
import app.loader.Loadable;
import androidx.media3.exoplayer.upstream.Loader;
import app.messages.MessageTask;
import app.model.Category;
import app.model.PlaylistEntry;
import app.player.PlayerEngine;
import app.provider.ObjectProvider;
import app.socket.MessageSink;
import app.socket.SocketClient;
import app.source.PositionSource;
import app.speedtest.SpeedTestResult;
import app.stream.LoadInfo;
import app.stream.MediaLoadable;
import app.stream.QueueRunnable;
import app.stream.SampleHolder;
import app.stream.SampleQueue;
import app.stream.StreamClient;
import app.stream.TrackTiming;
import app.stream.TransportException;
import app.tasks.TaskRunner;
import app.viewcompat.FlingTarget;
import app.viewcompat.ModernViewControl;
import app.viewcompat.ViewControl;

public final class CallbackHandler implements LoadCallback, ContentSource, EventsListener, EventCallback, StartCallback, SessionManagerListener, ListCallback, NavigationCallback, DetailCallback, CategoryCallback, FlingTarget, ViewControl, InputContentProvider, DataCallback, ObjectProvider, listeners.ListCallback, listeners.DetailCallback, listener.EpgListener {

    /**
     * Selects the branch in onDataLoaded (11 FilterActivity, 13 FilterPlaylistActivity, anything
     * else SeriesActivity), in onStart (6, 9, 11, 13, 15, 16, default FragmentSeries) and in toString
     * (18, 20). Typed constructors fix it at 0, 2, 18, 19 or 22, while the (Object, int)
     * constructor lets the caller pair any kind with any target.
     */
    public final int kind;
    /**
     * Set exactly once by every constructor and never replaced. Calling a method whose cast does
     * not match the stored object throws ClassCastException at that cast.
     */
    public final Object target;

    /**
     * The marker argument is ignored and serves only to give this constructor a distinct
     * signature. Kind 25 gets an AppInitializer, and every other kind gets a time-seeded Random,
     * which nextGaussianInRange and randomInRange cast target to.
     */
    public CallbackHandler(int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            case 25:
                this.target = new AppInitializer(2);
                return;
            default:
                this.target = new Random(System.currentTimeMillis());
                return;
        }
    }

    /**
     * The target must be a NetworkSpeedActivity. downloadSpeed is written on the calling thread,
     * and only the view update is sent to the UI thread through runOnUiThread.
     */
    public void onSpeedUpdate(SpeedTestResult speedTestResult) {
        double downloadRate = speedTestResult.downloadRate.doubleValue();
        DecimalFormat decimalFormat = NetworkSpeedActivity.DECIMAL_FORMAT;
        // Both rates are divided by 1,000,000, so a downloadRate of 25,000,000 becomes 25.0. With
        // an upload of 5.0, the float handed to the runnable is the average (25.0 + 5.0) / 2 =
        // 15.0.
        double download = (downloadRate / 1000000.0d);
        double upload = (speedTestResult.uploadRate.doubleValue() / 1000000.0d);
        NetworkSpeedActivity activity = (NetworkSpeedActivity) target;
        activity.downloadSpeed = download;
        activity.runOnUiThread(new SpeedTestCompletionRunnable(this, (float) ((download + upload) / 2.0d), download, upload, speedTestResult));
    }

    @Override // LoadCallback
    public void onLoadCompleted(Loadable loadable, long elapsedTime, long loadDuration) {
        // The target must be a SampleQueue. The buffered position is read before any holder is
        // touched, and it alone picks between the restart path and the cancel path.
        MediaLoadable mediaLoadable = (MediaLoadable) loadable;
        SampleQueue sampleQueue = (SampleQueue) target;
        long bufferedPosition = sampleQueue.getBufferedPosition();
        ArrayList arrayList = sampleQueue.holders;
        if (bufferedPosition == 0) {
            // restarted allows at most one restart. A second completion with nothing buffered
            // returns without changing anything, and controller.state stays as it was.
            if (!sampleQueue.restarted) {
                SampleQueue.restart(sampleQueue);
                return;
            }
            return;
        }
        // Finds the holder by reference identity with the loadable that finished and cancels only
        // the first match. If no holder matches, the loop just runs out.
        int i = 0;
        while (true) {
            if (i >= arrayList.size()) break;
            SampleHolder sampleHolder = (SampleHolder) arrayList.get(i);
            if (sampleHolder.loadInfo.loadable == mediaLoadable) {
                sampleHolder.cancelLoad();
                break;
            } else {
                i++;
            }
        }
        // Reached whether or not a holder matched, as long as something was buffered.
        sampleQueue.controller.state = 1;
    }

    /**
     * Dividing by 3 gives a standard deviation of 1/3, and any value at or beyond ±1 (a 3-sigma
     * event, about 0.27% of draws) is drawn again by recursion. The result therefore always lies
     * strictly inside (-1, 1), and the recursion is almost never deep.
     */
    public double nextGaussianInRange() {
        double nextGaussian = ((Random) target).nextGaussian() / 3.0d;
        return (nextGaussian <= -1.0d || nextGaussian >= 1.0d) ? nextGaussianInRange() : nextGaussian;
    }

    /**
     * Returns a value in [min, max] inclusive. In the Gaussian path, |g| < 1 keeps the product
     * below range + 1, so the result never passes max and leans toward min. For example, min 10,
     * max 20, g 0.5 gives (int)(0.5 * 11) = 5, so the result is 15. In the uniform path, max below
     * min makes the bound zero or negative, and Random.nextInt throws IllegalArgumentException.
     */
    public int randomInRange(int min, int max, boolean gaussian) {
        int nextInt;
        int range = max - min;
        if (gaussian) {
            nextInt = (int) (Math.abs(nextGaussianInRange()) * ((double) (range + 1)));
        } else {
            nextInt = ((Random) target).nextInt(range + 1);
        }
        return nextInt + min;
    }

    /**
     * Forwards to a PositionSource target, which the kind 2 constructor sets up.
     */
    public void setPosition(int position) {
        ((PositionSource) target).setPosition(position);
    }

    /** The end of a ContentLoadTask (kinds 11 and 13): the same as onDataLoaded. */
    @Override
    public void onEnd(ArrayList arrayList, String str) {
        onDataLoaded(arrayList, str);
    }

    @Override
    public void onDataLoaded(ArrayList arrayList, String str) {
        // In every branch, a status string of "1" means success. The finishing checks stop a late
        // callback from touching a screen that is closing.
        switch (this.kind) {
            case 11: {
                FilterActivity filterActivity = (FilterActivity) target;
                if (filterActivity.isFinishing()) {
                    return;
                }
                filterActivity.progressDialog.dismiss();
                // A failed status and an empty successful list are handled the same way: the empty
                // view is shown and no listeners are attached.
                if (!str.equals("1") || arrayList.isEmpty()) {
                    filterActivity.setEmpty();
                    return;
                }
                // Three fixed entries with ids 01, 02 and 03 always go before the loaded
                // categories.
                filterActivity.categories.add(new Category("01", filterActivity.getString(R.string.favourite)));
                filterActivity.categories.add(new Category("02", filterActivity.getString(R.string.recently)));
                filterActivity.categories.add(new Category("03", filterActivity.getString(R.string.recently_add)));
                filterActivity.categories.addAll(arrayList);
                // The first loaded category lands at index 3, after the three fixed entries. That
                // is why setSelectedPosition(3) and selectedPosition = 3 match selectedCategoryId,
                // and the three values must move together if the fixed entries change.
                filterActivity.selectedCategoryId = ((Category) arrayList.get(0)).id;
                CategoryAdapter2 categoryAdapter = filterActivity.categoryAdapter = new CategoryAdapter2(filterActivity, filterActivity.categories, new CategoryClickListener(filterActivity, 2));
                filterActivity.categoryList.setAdapter(categoryAdapter);
                filterActivity.categoryAdapter.setSelectedPosition(3);
                filterActivity.selectedPosition = 3;
                filterActivity.loadContent();
                // The search listeners are attached only after a successful, non-empty load, so an
                // empty screen has no search handling.
                TextView searchView = (EditText) filterActivity.findViewById(R.id.edt_search);
                searchView.setOnEditorActionListener(new ActivityEditorListener(filterActivity, 3));
                searchView.addTextChangedListener(new SearchTextWatcher(filterActivity, 4));
                return;
            }
            case 13: {
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) target;
                if (filterPlaylistActivity.isFinishing()) {
                    return;
                }
                // Continues only when isOver is exactly FALSE. Both TRUE and null return early and
                // leave isLoading unchanged.
                if (!Boolean.FALSE.equals(filterPlaylistActivity.isOver)) {
                    return;
                }
                filterPlaylistActivity.progressBar.setVisibility(8);
                // A failed page shows the empty state but does not set isOver, so a later request
                // can try again.
                if (!str.equals("1")) {
                    filterPlaylistActivity.updateEmptyState();
                } else if (arrayList.isEmpty()) {
                    filterPlaylistActivity.isOver = Boolean.TRUE;
                    filterPlaylistActivity.updateEmptyState();
                } else {
                    filterPlaylistActivity.items.addAll(arrayList);
                    // page advances only when a page actually added items.
                    filterPlaylistActivity.page++;
                    // The adapter is built only on the first load (isScroll FALSE). Later pages
                    // reuse it and notify the range the page added.
                    if (Boolean.FALSE.equals(filterPlaylistActivity.isScroll)) {
                        ChannelAdapter channelAdapter = filterPlaylistActivity.adapter = new ChannelAdapter(filterPlaylistActivity, filterPlaylistActivity.items, new ItemClickHandler(filterPlaylistActivity, 4), R.layout.row_list_live);
                        filterPlaylistActivity.recyclerView.setAdapter(channelAdapter);
                        filterPlaylistActivity.updateEmptyState();
                    } else {
                        filterPlaylistActivity.adapter.notifyItemRangeInserted(filterPlaylistActivity.items.size() - arrayList.size(), arrayList.size());
                    }
                }
                // isLoading is cleared on every path that gets past the two early returns, so the
                // next page request can start.
                filterPlaylistActivity.isLoading = Boolean.FALSE;
                return;
            }
            default:
                SeriesActivity seriesActivity = (SeriesActivity) target;
                if (seriesActivity.isFinishing()) {
                    return;
                }
                seriesActivity.loadingBar.setVisibility(8);
                // fetchPending is set to TRUE before the result is checked, so only the first
                // result after a selection (which clears it) is shown.
                if (Boolean.TRUE.equals(seriesActivity.fetchPending)) {
                    return;
                }
                seriesActivity.fetchPending = Boolean.TRUE;
                if (!str.equals("1") || arrayList.isEmpty()) {
                    seriesActivity.updateEmptyState();
                    return;
                }
                seriesActivity.movies.addAll(arrayList);
                MovieCardAdapter movieCardAdapter = new MovieCardAdapter(seriesActivity, seriesActivity.movies, new SeriesListener(seriesActivity, 4), R.layout.row_movie_card);
                seriesActivity.movieAdapter = movieCardAdapter;
                int columnCount = seriesActivity.pageIndex;
                // When the activity's column count differs from the adapter's, the adapter's
                // cached item width and height are reset to 0 along with the new count.
                if (movieCardAdapter.cardHeightOverride != columnCount) {
                    movieCardAdapter.cardHeightOverride = columnCount;
                    movieCardAdapter.imageWidth = 0;
                    movieCardAdapter.imageHeight = 0;
                }
                seriesActivity.movieList.setAdapter(movieCardAdapter);
                seriesActivity.movieAdapter.preloadRange(0, 16);
                // Focus moves to the list on a first, non-paging load, or when a focus was
                // requested. loadingMore is then cleared, so the request applies to one
                // load only.
                if (!seriesActivity.isTvBox || seriesActivity.loadingMore) {
                    seriesActivity.movieList.requestFocus();
                }
                seriesActivity.loadingMore = false;
                seriesActivity.updateEmptyState();
                seriesActivity.movies.size();
                return;
        }
    }

    @Override
    public Object createHolder() {
        // The target must be a ComponentPair whose first element is a Dependency and whose second
        // is a SessionHolder. Each call builds a new DependencyHolder.
        ComponentPair componentPair = (ComponentPair) target;
        return new DependencyHolder((Dependency) componentPair.first, (SessionHolder) componentPair.second);
    }

    @Override
    public ClipData getClip2() {
        // The ContentInfo accessors need the kind 18 constructor, which rejects a null
        // ContentInfo.
        return ((ContentInfo) target).getClip();
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) target).getSource();
    }

    @Override // listener.EpgListener: the short guide RemoteDataTask loads for EPGTwoActivity
    public void showEpg(ArrayList list) {
        onEpgLoaded(list);
    }

    @Override
    public void onEpgLoaded(ArrayList arrayList) {
        EPGTwoActivity ePGTwoActivity = (EPGTwoActivity) target;
        if (ePGTwoActivity.isFinishing()) {
            return;
        }
        ePGTwoActivity.progressBar.setVisibility(8);
        // An empty EPG list is passed to showEpg as null rather than as an empty list.
        if (arrayList.isEmpty()) {
            EPGTwoActivity.showEpg(ePGTwoActivity, null);
        } else {
            EPGTwoActivity.showEpg(ePGTwoActivity, arrayList);
        }
    }

    @Override
    public void onCategoryMoved(Category category, int offset) {
        // Reordering is refused while the adapter has a search query, and the user is told to
        // clear it.
        FilterCategoriesActivity filterCategoriesActivity = (FilterCategoriesActivity) target;
        if (!filterCategoriesActivity.adapter.query.isEmpty()) {
            Toasty.makeText(filterCategoriesActivity, filterCategoriesActivity.getString(R.string.cat_reorder_clear_search), 2);
        } else {
            SeriesListAdapter seriesListAdapter = filterCategoriesActivity.adapter;
            List list = seriesListAdapter.items;
            int indexOf = list.indexOf(category);
            // This local int hides the target field for the rest of the method. For example, index
            // 4 with offset -1 gives 3, and the two rows are swapped and a move is notified.
            int target = indexOf + offset;
            if (seriesListAdapter.query.isEmpty() && indexOf >= 0 && target >= 0 && target < list.size() && indexOf != target) {
                Collections.swap(list, indexOf, target);
                seriesListAdapter.notifyItemMoved(indexOf, target);
            } else {
                // An out-of-range or no-op move ends with -1. For example, index 0 with offset -1,
                // or an item not found (indexOf -1). Only a real swap gets past the check below.
                target = -1;
            }
            // Only after a real swap are the change flags set and the popup follow-up posted.
            // Posting puts it on the RecyclerView's message queue instead of running it inline.
            if (target >= 0) {
                filterCategoriesActivity.hasChanges = true;
                filterCategoriesActivity.orderChanged = true;
                CategoryActionsPopup categoryActionsPopup = filterCategoriesActivity.actionsPopup;
                RecyclerView recyclerView = filterCategoriesActivity.recyclerView;
                // Throws NullPointerException here if actionsPopup is null, before the
                // RecyclerView is touched.
                categoryActionsPopup.getClass();
                recyclerView.scrollToPosition(target);
                recyclerView.post(new MultiTaskRunnable(categoryActionsPopup, recyclerView, target, 8));
            }
        }
    }

    @Override
    public void onCategoryVisibilityToggled(Category category) {
        FilterCategoriesActivity filterCategoriesActivity = (FilterCategoriesActivity) target;
        int defaultMode = FilterCategoriesActivity.DEFAULT_MODE;
        // Revealing a hidden category needs confirmation: the popup closes and a dialog runs the
        // toggle runnable in mode 0. Hiding happens at once, without a dialog.
        if (category.hidden) {
            filterCategoriesActivity.actionsPopup.dismiss();
            FilterCategoryToggleRunnable toggleRunnable = new FilterCategoryToggleRunnable(filterCategoriesActivity, category, 0);
            DialogHelper.showChildCountDialog(filterCategoriesActivity, 0, new ActivityBridge(toggleRunnable, 12));
            return;
        }
        // Hiding refreshes only this row, marks both change flags and updates the popup icons from
        // the category's current hidden and locked state.
        category.hidden = true;
        filterCategoriesActivity.adapter.refreshItem(category);
        filterCategoriesActivity.hasChanges = true;
        filterCategoriesActivity.orderChanged = true;
        Toasty.makeText(filterCategoriesActivity, filterCategoriesActivity.getString(R.string.cat_hidden), 1);
        CategoryActionsPopup categoryActionsPopup = filterCategoriesActivity.actionsPopup;
        ((ImageView) categoryActionsPopup.anchor).setImageResource(category.hidden ? R.drawable.ic_login_visibility : R.drawable.ic_login_visibility_off);
        ((ImageView) categoryActionsPopup.indicator).setImageResource(category.locked ? R.drawable.ic_unlock : R.drawable.ic_lock);
    }

    @Override
    public void onCategoryLocked(Category category) {
        // Always goes through the confirmation dialog, with the toggle runnable in mode 1.
        // onCategoryOpened does exactly the same.
        FilterCategoriesActivity filterCategoriesActivity = (FilterCategoriesActivity) target;
        filterCategoriesActivity.actionsPopup.dismiss();
        FilterCategoryToggleRunnable toggleRunnable = new FilterCategoryToggleRunnable(filterCategoriesActivity, category, 1);
        DialogHelper.showChildCountDialog(filterCategoriesActivity, 0, new ActivityBridge(toggleRunnable, 12));
    }

    @Override // LoadCallback
    public void onLoadStarted(Loadable loadable, long elapsedTime, long loadDuration, int retryCount) {
    }

    @Override // LoadCallback
    public Loader.LoadErrorAction onLoadError(Loadable loadable, long elapsedTime, long loadDuration, IOException iOException, int errorCount) {
        MediaLoadable mediaLoadable = (MediaLoadable) loadable;
        // Errors before the queue is prepared are stored in loadError and never retried.
        SampleQueue sampleQueue = (SampleQueue) target;
        if (!sampleQueue.prepared) {
            sampleQueue.loadError = iOException;
        } else if (iOException.getCause() instanceof BindException) {
            // Port binding failures are retried up to three times.
            int retries = sampleQueue.bindRetryCount;
            // Post-increment: retries happen while the previous count is 0, 1 or 2. The fourth
            // bind failure falls through to DONT_RETRY and does not set playbackException.
            sampleQueue.bindRetryCount = retries + 1;
            if (retries < 3) {
                return LoadRunner.RETRY;
            }
        } else {
            // Any other error is wrapped with the track URI's string form and stored as the
            // playback exception.
            sampleQueue.error = new k(mediaLoadable.track.uri.toString(), iOException);
        }
        return LoadRunner.DONT_RETRY;
    }

    @Override
    public boolean onFling(float velocity) {
        // A zero velocity is reported as not handled, and nothing is stopped.
        if (velocity == 0.0f) {
            return false;
        }
        // Any running scroll animation is stopped before the fling is handed to the view. The
        // velocity is cast to int, so 1234.7 becomes 1234.
        stopScroll();
        ((NestedScrollView) target).fling((int) velocity);
        return true;
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public void onSeriesAdded(String str, String str2) {
        FragmentSeries seriesFragment = (FragmentSeries) target;
        // A null activity means the fragment is detached, so the progress dialog and toasts are
        // skipped.
        if (seriesFragment.getActivity() == null) {
            return;
        }
        seriesFragment.progressDialog.dismiss();
        // On success the loading flag is cleared, the "date_series" timestamp is recorded and the
        // categories are reloaded. On failure a fixed server-connection message is shown and str2
        // is not used.
        if (str.equals("1")) {
            FragmentSeries.setLoading(seriesFragment, false);
            seriesFragment.spHelper.saveCurrentDate("date_series");
            new CategoryLoadTask(seriesFragment).load();
            Toast.makeText(seriesFragment.requireActivity(), seriesFragment.getString(R.string.added_success), 0).show();
            return;
        }
        Toasty.makeText(seriesFragment.requireActivity(), seriesFragment.getString(R.string.err_server_not_connected), 0);
    }

    /**
     * The free trial answer for kind 16: "1" offers the trial account through the add button,
     * anything else shows the server's message (or the not-connected text) and offers nothing.
     */
    public void onTrialResult(String status, String message) {
        lantevik.welmetro.activity.TrialAccountActivity activity = (lantevik.welmetro.activity.TrialAccountActivity) target;
        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();
        if ("1".equals(status)) {
            lantevik.welmetro.activity.TrialAccountActivity.bindAddButton(activity, true);
        } else {
            activity.messageView.setText(message.isEmpty() ? activity.getString(R.string.err_server_not_connected) : message);
        }
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    @Override
    public void onCategoryOpened(Category category) {
        FilterCategoriesActivity filterCategoriesActivity = (FilterCategoriesActivity) target;
        filterCategoriesActivity.actionsPopup.dismiss();
        FilterCategoryToggleRunnable toggleRunnable = new FilterCategoryToggleRunnable(filterCategoriesActivity, category, 1);
        DialogHelper.showChildCountDialog(filterCategoriesActivity, 0, new ActivityBridge(toggleRunnable, 12));
    }

    public void requestRefresh() {
        // Posts the refresh to the SampleQueue's handler, so it runs on that handler's thread,
        // never inline.
        SampleQueue sampleQueue = (SampleQueue) target;
        sampleQueue.handler.post(new QueueRunnable(sampleQueue, 1));
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public void onSessionEnded(Session session, int error) {
        CastSession castSession = (CastSession) session;
        // Clears castSession unless the activity is finishing. onSessionEnded is the only callback
        // here that clears it.
        ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) target;
        if (exoPlayerActivity.isFinishing()) {
            return;
        }
        exoPlayerActivity.castSession = null;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public void onSessionEnding(Session session) {
        CastSession castSession = (CastSession) session;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public void onSessionResumeFailed(Session session, int error) {
        CastSession castSession = (CastSession) session;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public void onSessionResumed(Session session, boolean wasSuspended) {
        CastSession castSession = (CastSession) session;
        // A resume always stores the session. Local playback is paused and remote media loaded
        // only when wasSuspended is true.
        ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) target;
        if (exoPlayerActivity.isFinishing()) {
            return;
        }
        exoPlayerActivity.castSession = castSession;
        if (wasSuspended) {
            PlayerEngine player = exoPlayerActivity.player;
            if (player != null && player.isPlaying()) {
                exoPlayerActivity.player.setPlaying(false);
            }
            exoPlayerActivity.loadRemoteMedia();
        }
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public void onSessionResuming(Session session, String str) {
        CastSession castSession = (CastSession) session;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public void onSessionStartFailed(Session session, int error) {
        CastSession castSession = (CastSession) session;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public void onSessionStarted(Session session, String str) {
        CastSession castSession = (CastSession) session;
        // A new session always pauses local playback and loads remote media, unlike a resume.
        ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) target;
        if (exoPlayerActivity.isFinishing()) {
            return;
        }
        exoPlayerActivity.castSession = castSession;
        PlayerEngine player = exoPlayerActivity.player;
        if (player != null && player.isPlaying()) {
            exoPlayerActivity.player.setPlaying(false);
        }
        exoPlayerActivity.loadRemoteMedia();
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public void onSessionStarting(Session session) {
        CastSession castSession = (CastSession) session;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public void onSessionSuspended(Session session, int reason) {
        CastSession castSession = (CastSession) session;
    }

    /**
     * Each branch is the start half of a load whose result arrives in onDataLoaded, onEpgLoaded,
     * onLoginResult or onSeriesAdded, where the progress indicator is hidden again.
     */
    @Override
    public void onStart() {
        switch (this.kind) {
            case 6: {
                AddPlaylistActivity addPlaylistActivity = (AddPlaylistActivity) target;
                String[] permissions = AddPlaylistActivity.MPEG_URL_MIME_TYPES;
                // Clears the loading state, then shows the progress dialog only if it exists, is
                // not already showing and the activity is not finishing.
                addPlaylistActivity.setLoading(false);
                if (!addPlaylistActivity.isFinishing()) {
                    Dialog dialog = addPlaylistActivity.progressDialog;
                    if (dialog != null && !dialog.isShowing()) {
                        addPlaylistActivity.progressDialog.show();
                    }
                }
                return;
            }
            case 9:
                ((EPGTwoActivity) target).progressBar.setVisibility(0);
                return;
            case 11:
                ((FilterActivity) target).progressDialog.show();
                return;
            case 13: {
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) target;
                // The spinner appears only before the first page, so later pages load without
                // hiding the list.
                if (filterPlaylistActivity.items.isEmpty()) {
                    filterPlaylistActivity.progressBar.setVisibility(0);
                    filterPlaylistActivity.emptyView.setVisibility(8);
                }
                return;
            }
            case 15: {
                SeriesActivity seriesActivity = (SeriesActivity) target;
                // Full-screen loading is shown only for a first, non-paging load into an empty
                // list. The list and empty views are hidden under it.
                if (!seriesActivity.isTvBox && seriesActivity.movies.isEmpty()) {
                    seriesActivity.loadingBar.setVisibility(0);
                    seriesActivity.movieList.setVisibility(8);
                    seriesActivity.emptyLayout.setVisibility(8);
                }
                return;
            }
            case 16:
                // The trial request: its dialog stays up until onTrialResult.
                ((lantevik.welmetro.activity.TrialAccountActivity) target).progressDialog.show();
                return;
            default: {
                // Shows the dialog and sets the loading flag. onSeriesAdded dismisses the dialog
                // and clears the flag.
                FragmentSeries seriesFragment = (FragmentSeries) target;
                seriesFragment.progressDialog.show();
                FragmentSeries.setLoading(seriesFragment, true);
                return;
            }
        }
    }

    @Override
    public void onEventsFired(Set set) {
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) target;
        ConcurrentHashMap concurrentHashMap = analyticsConnector.listeners;
        // Events go only to a non-null listener registered under "fiam", and only when the set is
        // non-null and non-empty. Otherwise they are dropped.
        if (concurrentHashMap.containsKey("fiam") && concurrentHashMap.get("fiam") != null && set != null && !set.isEmpty()) {
            ((EventsHandler) analyticsConnector.listeners.get("fiam")).onEvents(set);
        }
    }

    @Override
    public float getScrollFactor() {
        // Returns the negated vertical scroll factor.
        NestedScrollView view = (NestedScrollView) target;
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(view.getContext()), view.getContext());
    }

    @Override
    public void stopScroll() {
        // A zero-length smooth scroll replaces (and so ends) any running scroll animation.
        ((NestedScrollView) target).smoothScrollBy(0, 0);
    }

    public long getPosition() {
        return ((PositionSource) target).getPosition();
    }

    public void sendMessages(Object[] objArr) {
        SocketClient socketClient = (SocketClient) target;
        // Strings go out as MessageTask mode 0 and byte arrays as mode 1. Any other element is
        // skipped silently.
        for (Object obj : objArr) {
            if (obj instanceof String) {
                MessageSink sink = socketClient.sink;
                String text = (String) obj;
                TaskRunner.post(new MessageTask(0, sink, text));
            } else if (obj instanceof byte[]) {
                MessageSink sink = socketClient.sink;
                byte[] bytes = (byte[]) obj;
                TaskRunner.post(new MessageTask(1, sink, bytes));
            }
        }
        // Clears sending and then takes the oldest pending frame (index 0), so queued frames go
        // out first-in first-out, one per completed batch.
        socketClient.sending = false;
        ArrayList arrayList = socketClient.pending;
        if (!arrayList.isEmpty() && !socketClient.sending) {
            socketClient.send((Frame) arrayList.remove(0));
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 18:
                // Kinds 18 and 20 describe the wrapped object. Kind 20 needs a ClassLoader target,
                // which only the (Object, int) constructor can supply.
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            case 20:
                return "ServiceLoaderComponentLoader{classLoader=" + (ClassLoader) target + "}";
            default:
                return super.toString();
        }
    }

    @Override // LoadCallback
    public void onLoadCanceled(Loadable loadable, long elapsedTime, long loadDuration, boolean released) {
        // Only casts the loadable. A canceled load changes no queue state.
        MediaLoadable mediaLoadable = (MediaLoadable) loadable;
    }

    public PositionItem getItem(long position) {
        // The long position is narrowed to int, so values beyond the int range wrap. For example,
        // 4294967301L becomes 5.
        return ((PositionSource) target).getItem((int) position);
    }

    public void onPlaybackError(k exception) {
        SampleQueue sampleQueue = (SampleQueue) target;
        // A TransportException triggers the single restart shared with onLoadCompleted through the
        // restarted flag. Once that restart is used, it is stored like any other error.
        if (exception instanceof TransportException && !sampleQueue.restarted) {
            SampleQueue.restart(sampleQueue);
            return;
        }
        sampleQueue.error = exception;
    }

    @Override
    public void onLoginResult(String str, String str2, ArrayList arrayList) {
        AddPlaylistActivity addPlaylistActivity = (AddPlaylistActivity) target;
        if (addPlaylistActivity.isFinishing()) {
            return;
        }
        // Dismissal is attempted only for a showing dialog. An IllegalArgumentException from
        // dismiss is swallowed, so the result still gets processed.
        if (addPlaylistActivity.progressDialog != null && addPlaylistActivity.progressDialog.isShowing()) {
            try {
                addPlaylistActivity.progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
            }
        }
        // A failed status shows the server's message from str2. An empty successful list shows a
        // fixed no-data message. Both set loading back to true.
        if (!"1".equals(str)) {
            addPlaylistActivity.setLoading(true);
            Toasty.makeText(addPlaylistActivity, str2, 0);
        } else if (arrayList.isEmpty()) {
            addPlaylistActivity.setLoading(true);
            Toasty.makeText(addPlaylistActivity, addPlaylistActivity.getString(R.string.err_no_data_found), 0);
        } else {
            addPlaylistActivity.fileHelper.addPlaylistItems(arrayList);
            // A new database entry is made only when browseMode is exactly FALSE, with the entered
            // name used for three fields and the URL taken from the input. Null or TRUE skips the
            // insert.
            if (Boolean.FALSE.equals(addPlaylistActivity.browseMode)) {
                String obj = addPlaylistActivity.nameInput.getText().toString();
                PlaylistEntry userInfo = new PlaylistEntry("", obj, obj, obj, addPlaylistActivity.urlInput.getText().toString(), "playlist", 0);
                String playlistId = addPlaylistActivity.dbHelper.addUser(userInfo);
                addPlaylistActivity.preferenceHelper.saveUserId(playlistId);
                PlaylistUtils.addPlaylist(addPlaylistActivity, playlistId, userInfo);
            }
            addPlaylistActivity.preferenceHelper.saveLoginType("playlist");
            addPlaylistActivity.preferenceHelper.saveAnyName(addPlaylistActivity.nameInput.getText().toString());
            Toast.makeText(addPlaylistActivity, "Login successfully.", 0).show();
            // The flag 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. Finishing afterwards removes
            // this screen from the back stack.
            addPlaylistActivity.startActivity(new Intent(addPlaylistActivity, PlaylistActivity.class).setFlags(67108864));
            addPlaylistActivity.finish();
        }
    }

    public void onTracksSelected(long position, ImmutableList itemList) {
        // Collects only URI paths, so the deselection check below compares paths, while the holder
        // lookup later compares full URIs.
        ArrayList arrayList = new ArrayList(itemList.size());
        for (int i = 0; i < itemList.size(); i++) {
            arrayList.add(((TrackTiming) itemList.get(i)).uri.getPath());
        }
        for (int i = 0; i < ((SampleQueue) target).loadInfos.size(); i++) {
            // Each loaded track missing from the new selection deactivates and resumes the stream
            // client. If a seek is pending, that seek is discarded and all three seek fields are
            // reset to the unset value.
            if (!arrayList.contains(((LoadInfo) ((SampleQueue) target).loadInfos.get(i)).loadable.track.uri.getPath())) {
                StreamClient streamClient = (StreamClient) ((SampleQueue) target).clientHolder.client;
                streamClient.active = false;
                streamClient.resume();
                if (((SampleQueue) target).isSeekPending()) {
                    SampleQueue sampleQueue = (SampleQueue) target;
                    sampleQueue.discardPending = true;
                    sampleQueue.pendingSeekPosition = -9223372036854775807L;
                    sampleQueue.requestedSeekPosition = -9223372036854775807L;
                    sampleQueue.deferredSeekPosition = -9223372036854775807L;
                }
            }
        }
        for (int i = 0; i < itemList.size(); i++) {
            TrackTiming trackTiming = (TrackTiming) itemList.get(i);
            SampleQueue sampleQueue = (SampleQueue) target;
            Uri uri = trackTiming.uri;
            ArrayList holders = sampleQueue.holders;
            int index = 0;
            MediaLoadable mediaLoadable;
            while (true) {
                if (index >= holders.size()) {
                    mediaLoadable = null;
                    break;
                } else if (!((SampleHolder) holders.get(index)).trackIndex && ((SampleHolder) holders.get(index)).loadInfo.loadable.track.uri.equals(uri)) {
                    mediaLoadable = ((SampleHolder) holders.get(index)).loadInfo.loadable;
                    break;
                } else {
                    index++;
                }
            }
            if (mediaLoadable != null) {
                long timestamp = trackTiming.timestamp;
                // Timing is copied only into readers that have not started. The timestamp is
                // copied only when it is not the unset value, while the sequence number is always
                // copied.
                if (!(timestamp == -9223372036854775807L || mediaLoadable.reader.started)) {
                    mediaLoadable.reader.timestamp = timestamp;
                }
                int sequenceNumber = trackTiming.sequenceNumber;
                if (!mediaLoadable.reader.started) {
                    mediaLoadable.reader.sequenceNumber = sequenceNumber;
                }
                // When the pending seek equals the requested seek, the loadable records the new
                // position and the track timestamp, so reading resumes from there.
                if (((SampleQueue) target).isSeekPending() && ((SampleQueue) target).pendingSeekPosition == ((SampleQueue) target).requestedSeekPosition) {
                    mediaLoadable.pendingPosition = position;
                    mediaLoadable.pendingTimestamp = trackTiming.timestamp;
                }
            }
        }
        // With no seek pending, a deferred seek runs only after the queue has restarted. It then
        // returns to unset, so it runs once.
        if (!((SampleQueue) target).isSeekPending()) {
            long deferredSeek = ((SampleQueue) target).deferredSeekPosition;
            if (deferredSeek != -9223372036854775807L && ((SampleQueue) target).restarted) {
                ((SampleQueue) target).seekTo(deferredSeek);
                ((SampleQueue) target).deferredSeekPosition = -9223372036854775807L;
                return;
            }
            return;
        }
        long pendingSeek = ((SampleQueue) target).pendingSeekPosition;
        long requestedSeek = ((SampleQueue) target).requestedSeekPosition;
        // If the requested seek equals the one in flight, both are cleared. Otherwise the newer
        // request is issued; for example, pending 5000 and requested 8000 leads to seekTo(8000).
        if (pendingSeek == requestedSeek) {
            ((SampleQueue) target).pendingSeekPosition = -9223372036854775807L;
            ((SampleQueue) target).requestedSeekPosition = -9223372036854775807L;
            return;
        }
        ((SampleQueue) target).pendingSeekPosition = -9223372036854775807L;
        ((SampleQueue) target).seekTo(requestedSeek);
    }

    /**
     * The message becomes loadError, with iOException attached as the cause when one is given.
     */
    public void setError(String str, IOException iOException) {
        ((SampleQueue) target).loadError = iOException == null ? new IOException(str) : new IOException(str, iOException);
    }

    /**
     * Pairs any target with any kind. The caller must choose a kind that matches the methods it
     * will call.
     */
    public CallbackHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Always kind 0, wrapping a new Counter built from value.
     */
    public CallbackHandler(int value) {
        this.kind = 0;
        this.target = new Counter(value);
    }

    /**
     * Kind 19 picks the view controller by platform level: SDK 30 or higher gets
     * ModernViewControl, with its view field set explicitly, and older levels get RefreshCallback.
     */
    public CallbackHandler(View view) {
        this.kind = 19;
        if (Build.VERSION.SDK_INT >= 30) {
            ModernViewControl viewControl = new ModernViewControl(view, 21);
            viewControl.view = view;
            this.target = viewControl;
            return;
        }
        this.target = new RefreshCallback(view, 21);
    }

    /**
     * Kind 2 wraps the PositionSource used by setPosition, getPosition and getItem.
     */
    public CallbackHandler(PositionSource positionSource) {
        this.kind = 2;
        new ArrayList();
        this.target = positionSource;
    }

    /**
     * Kind 22 stores the URIs and description in PlatformInputContent on SDK 25 or higher, and in
     * a SessionHolder below that.
     */
    public CallbackHandler(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 22;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new PlatformInputContent(uri, clipDescription, uri2);
        } else {
            this.target = new SessionHolder(uri, clipDescription, uri2, 19);
        }
    }

    public CallbackHandler(ContentInfo contentInfo) {
        this.kind = 18;
        // Throws NullPointerException at construction, so the ContentInfo accessors never see a
        // null target.
        Objects.requireNonNull(contentInfo);
        this.target = (ContentInfo) contentInfo;
    }

}
