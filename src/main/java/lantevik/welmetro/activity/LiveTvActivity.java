/*
 * Shows live TV categories and channels in one of two layouts, chosen by a stored preference, and
 * in the modern layout adds an embedded preview player, short EPG and favourite toggling. onCreate
 * wires the views and posts the first LiveTvTask. Category results go to handleCategoriesResult,
 * which builds the category list, picks the selected entry and calls loadCurrentChannel. Channel
 * results go to handleChannelsResult, which builds the channel adapter. selectCategory cancels
 * pending loaders, empties the shared channels list and posts a reload. The preview player is
 * built lazily, released on every stop, and onStart may adopt one handed back through
 * ExoPlayerLiveActivity's static fields.
 */
package lantevik.welmetro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.c1;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.nemosofts.utils.OptimizedItemAnimator;
import androidx.nemosofts.utils.PlayerAPI;
import androidx.recyclerview.widget.RecyclerView;

import app.api.MultiTaskRunnable;

import androidx.media3.datasource.DefaultHttpDataSource;

import app.model.Category;
import app.model.CategoryItem;

import com.homeplayer.pro.R;

import crypto.CipherHelper;

import app.config.AppHelper;
import app.config.GridSpacingDecoration;
import app.config.SearchTextWatcher;

import androidx.activity.EdgeToEdge;

import f2.ExoPlayerWrapper;
import f2.PlayerBuilder;

import androidx.activity.result.ActivityResultLauncher;


import app.tasks.DelayedTask;

import java.util.ArrayList;
import java.util.WeakHashMap;

import navigation.NavigationHost;

import app.session.SessionHolder;

import utils.ActivityUtils;
import media.PlayerUtils;

import navigation.NavigationHelper;

import n4.PlayerStateListener;

import lantevik.welmetro.utils.helper.AdsHelper;
import lantevik.welmetro.utils.helper.DatabaseHelper;

import androidx.media3.datasource.DefaultDataSource;

import app.callback.RefreshCallback;

import app.handlers.CategoryLayoutManager;
import app.handlers.CategoryLoadTask;
import app.handlers.ContentLoadTask;
import app.handlers.EditorActionListener;
import app.handlers.FocusGridLayoutManager;
import app.handlers.LiveTvCallbacks;
import app.handlers.LiveTvClickListener;
import app.handlers.LiveTvTask;
import app.handlers.LoadCallback;
import app.handlers.PaddingInsetsListener;
import app.handlers.ScrollListener;
import app.handlers.ScrollRunnable;

import t0.InsetsHelper;
import t0.ViewStateCache;

import app.ui.CategoryAdapter2;
import app.ui.ChannelAdapter;
import app.ui.LiveChannelAdapter;


import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import config.ApiConfig;

import androidx.media3.common.MediaItem;

import app.nav.DialogHelper;

import app.welmetro.loader.ChannelLoadTask;
import app.welmetro.loader.RemoteDataTask;

import z1.f0_2;

public class LiveTvActivity extends BaseActivity {

    /**
     * Either "online" (the default) or "playlist", taken from the "pageType" intent extra.
     * Playlist mode loads through ContentLoadTask, selects categories by key instead of id, skips
     * the three fixed categories and hides the category filter button.
     */
    public String pageType = "online";
    /**
     * Boxed flag read with Boolean.TRUE.equals, so null counts as false. handleChannelsResult only
     * proceeds while it is false and sets it to true. selectCategory sets it to true before
     * reloading.
     */
    public Boolean loading = false;

    public static final int DEFAULT_CODE = 0;

    public RecyclerView channelList, categoryList;
    public FrameLayout emptyView;
    public ProgressBar loadingBar, categoryLoadingBar;

    /**
     * selectedCategory indexes into categories. scrollPosition is recomputed through
     * AppHelper.parseTrackType for online pages and passed to ChannelLoadTask.
     */
    public int scrollPosition = 0, selectedCategory = 1, pendingIndex = -1;
    public ChannelLoadTask channelLoadTask = null;
    public ContentLoadTask playlistLoadTask = null;

    public CategoryAdapter2 categoryAdapter;
    public ChannelAdapter channelAdapter;
    public LiveChannelAdapter channelSearchAdapter;
    public ArrayList<Category> categories;
    public ArrayList<CategoryItem> channels;
    public SessionHolder appSettings;
    public ProgressDialog progressDialog;
    public AdsHelper channelHelper;

    /**
     * Main-thread handler; onDestroy removes clearRunnable from it so that task cannot run after
     * the activity is gone.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final LiveTvTask clearRunnable = new LiveTvTask(this, 2);
    /**
     * "0" means no category chosen yet. The "cat_id" intent extra can preset it;
     * handleCategoriesResult and selectCategory overwrite it with an id, or with a key in playlist
     * mode.
     */
    public String selectedCategoryId = "0";
    /**
     * Set once in onCreate from DeviceUtils.isTvBox. It switches on D-pad grid navigation, focus
     * restore on resume and the wider category column.
     */
    public boolean isTv = false;
    public final ActivityResultLauncher activityResultLauncher;

    // ========== Modern UI fields ==========
    public boolean modernLayout = false;
    /**
     * Backs the "fav_live" favourites used by toggleFavourite and updateFavouriteButton.
     */
    public DatabaseHelper favoriteDb;
    /**
     * Channel shown in the preview pane. It stays null until a channel is picked or adopted in
     * onStart, and startPlayback, updateFavouriteButton and toggleFavourite all return early while
     * it is null.
     */
    public CategoryItem currentChannel;
    /**
     * Null except between startPlayback or an onStart handoff and the next releasePlayer, so a
     * null value tells startPlayback to build a fresh player.
     */
    public ExoPlayer player;
    public PlayerView playerView;
    public PlayerStateListener playerStateListener;
    public TextView clockView, dateView;
    public DelayedTask clockUpdater;
    /**
     * Runs clockUpdater from onCreate until onDestroy removes it.
     */
    public final Handler clockHandler = new Handler(Looper.getMainLooper());
    // Channel to focus again when returning to the list on TV devices
    public String pendingChannelId;
    // =======================================

    public LiveTvActivity() {
        SystemClock.elapsedRealtime();
        // The result launcher is registered in the constructor because AndroidX requires
        // registration before the activity reaches STARTED.
        activityResultLauncher = registerForActivityResult(new c1(3), new LiveTvCallbacks(this, 7));
    }

    /**
     * Static receiver for a loaded channel batch. It appends the batch to the shared channels
     * list, then installs a fresh adapter for the current layout over that same list.
     */
    public static void handleChannelsResult(LiveTvActivity activity, String status, ArrayList<CategoryItem> arrayList) {
        if (Boolean.TRUE.equals(activity.loading)) return;
        activity.loading = true;
        // Only status "1" with at least one item counts as success. Anything else leaves channels
        // untouched and shows the empty view if the list is empty.
        if (status.equals("1") && !arrayList.isEmpty()) {
            // Appends rather than replaces, so the list must already be cleared for a new
            // category; selectCategory does that.
            activity.channels.addAll(arrayList);
            if (activity.modernLayout) {
                LiveChannelAdapter channelAdapter = new LiveChannelAdapter(activity, activity.channels, new LiveTvCallbacks(activity, 6));
                activity.channelSearchAdapter = channelAdapter;
                CategoryItem currentChannel = activity.currentChannel;
                // The new adapter keeps the highlight on the playing channel, or on "" when
                // nothing plays yet.
                channelAdapter.setSelectedId(currentChannel != null ? currentChannel.id : "");
                EditText edt = activity.findViewById(R.id.edt_search_channel);
                // Reapplies any search text typed before the results arrived, so the fresh adapter
                // does not show an unfiltered list under a filled search box.
                if (edt.getText() != null && edt.getText().length() > 0) channelAdapter.filter(edt.getText().toString());
                activity.channelList.setAdapter(channelAdapter);
                // Preloads images for the first 20 rows, positions 0 to 19.
                channelAdapter.preloadRange(0, 20);
            } else {
                ChannelAdapter channelAdapterXui = new ChannelAdapter(activity, activity.channels, new LiveTvCallbacks(activity, 2), R.layout.row_live_channel);
                activity.channelAdapter = channelAdapterXui;
                activity.channelList.setAdapter(channelAdapterXui);
                activity.channelAdapter.preloadRange(0, 20);
                // On TV the list container is made non-focusable in onCreate, so focus is only
                // requested here on touch devices.
                if (!activity.isTv) activity.channelList.requestFocus();
            }
            activity.updateEmptyState();
            int size = activity.channels.size();
        } else {
            activity.updateEmptyState();
        }
    }

    /**
     * Static receiver for the category list. A failed or empty result hides the category spinner
     * and returns without touching the existing categories.
     */
    public static void handleCategoriesResult(LiveTvActivity activity, String status, ArrayList<Category> arrayList) {
        if (!status.equals("1") || arrayList.isEmpty()) {
            activity.categoryLoadingBar.setVisibility(View.GONE);
            activity.updateEmptyState();
            return;
        }
        // Old entries are dropped so a repeated load does not duplicate categories.
        if (!activity.categories.isEmpty()) activity.categories.clear();

        // Playlist mode always selects the first category's key. Online mode keeps a preset id and
        // only falls back to the first server category when the id is still "0".
        if (activity.pageType.equals("playlist")) {
            activity.selectedCategoryId = ((Category) arrayList.get(0)).name;
        } else {
            if (activity.selectedCategoryId.equals("0")) activity.selectedCategoryId = ((Category) arrayList.get(0)).id;
            // Online pages put the three fixed entries with ids "01", "02" and "03" first, so
            // server categories start at index 3.
            activity.categories.add(new Category("01", activity.getString(R.string.favourite)));
            activity.categories.add(new Category("02", activity.getString(R.string.recently)));
            activity.categories.add(new Category("03", activity.getString(R.string.recently_add)));
        }
        activity.categories.addAll(arrayList);

        // The row layout follows modernLayout, which getLayoutResId set.
        int layout = activity.modernLayout ? R.layout.row_live_category_modern : R.layout.row_live_category;
        CategoryAdapter2 categoryAdapter = new CategoryAdapter2(activity, activity.categories, new LiveTvCallbacks(activity, 3), layout, true);
        activity.categoryAdapter = categoryAdapter;
        // Only TV builds get a focus listener on category rows.
        if (activity.isTv) categoryAdapter.focusListener = new LiveTvCallbacks(activity, 4);
        activity.categoryList.setAdapter(categoryAdapter);
        if (!activity.pageType.equals("playlist"))
            NavigationHost.setup(activity, activity.categoryList, activity.categoryAdapter, activity.categories, "live", 3, new LiveTvCallbacks(activity, 5));

        // The default index is the first server category: 0 in playlist mode, or 3 past the fixed
        // entries. For example, with cat_id "12" and server categories with ids 5 and 12, the list
        // becomes [01, 02, 03, 5, 12] and indexOfCategory returns 4.
        int index = activity.pageType.equals("playlist") ? 0 : 3;
        if (activity.selectedCategoryId.equals("0")) {
            activity.categoryAdapter.setSelectedPosition(index);
            activity.selectedCategory = index;
        } else {
            activity.categoryAdapter.selectByKey(activity.selectedCategoryId);
            activity.selectedCategory = activity.indexOfCategory(activity.selectedCategoryId);
            // indexOfCategory matches on id, so an unmatched value yields -1, and that falls back
            // to the default index to keep loadCurrentChannel's lookup in range.
            if (activity.selectedCategory == -1) {
                activity.selectedCategory = index;
                Category fallback = activity.categories.get(index);
                activity.selectedCategoryId = activity.pageType.equals("playlist") ? fallback.name : fallback.id;
                activity.categoryAdapter.setSelectedPosition(index);
            }
        }
        if (!activity.pageType.equals("playlist")) {
            activity.scrollPosition = AppHelper.parseTrackType(activity.selectedCategory, activity.categories);
        }
        activity.categoryLoadingBar.setVisibility(View.GONE);
        // selectedCategory is now a valid index, which loadCurrentChannel needs because it reads
        // categories at that position.
        activity.loadCurrentChannel();

        EditText edt_search = (EditText) activity.findViewById(R.id.edt_search);
        edt_search.setOnEditorActionListener(new EditorActionListener(activity, 1));
        // The watcher holds the adapter just created, so it is attached only after the adapter
        // exists.
        edt_search.addTextChangedListener(new SearchTextWatcher(activity.categoryAdapter, 0));
    }

    // Moves D-pad focus row by row inside the grid, scrolling the target row in when it is not laid out yet.
    public static View findNextFocusInGrid(LiveTvActivity activity, RecyclerView recyclerView, View focused, int direction, int spanCount) {
        // Only vertical moves on TV are handled here. Every other case returns null.
        if (activity.isTv && (direction == View.FOCUS_DOWN || direction == View.FOCUS_UP)) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            View itemView = recyclerView.findContainingItemView(focused);
            if (adapter != null && itemView != null) {
                int position = recyclerView.getChildAdapterPosition(itemView);
                int itemCount = adapter.getItemCount();
                if (position != -1 && itemCount != 0) {
                    int target;
                    if (direction == View.FOCUS_DOWN) {
                        int lastPosition = itemCount - 1;
                        // With spanCount 5 and 12 items, lastPosition is 11 and the last row is 11
                        // / 5 = 2. Position 10 is in row 2, so focus stays put. Position 7 moves
                        // to min(12, 11) = 11, so a move down into a short last row lands on its
                        // last item.
                        if (position / spanCount >= lastPosition / spanCount) {
                            return focused;
                        }
                        target = Math.min(position + spanCount, lastPosition);
                    } else {
                        // Any position in the top row returns null. With spanCount 5, position 8
                        // targets 3 and position 3 returns null.
                        if (position < spanCount) {
                            return null;
                        }
                        target = position - spanCount;
                    }
                    // The framework search is tried first and succeeds when the neighbouring row
                    // is already laid out.
                    View next = FocusFinder.getInstance().findNextFocus(recyclerView, focused, direction);
                    if (next != null) {
                        return next;
                    }
                    // Otherwise the target position is passed to i0 and a ScrollRunnable with the
                    // target and direction is posted to run after this pass, while focus stays on
                    // the current view.
                    recyclerView.scrollToPosition(target);
                    recyclerView.post(new ScrollRunnable(recyclerView, target, direction, 0));
                    return focused;
                }
            }
        }
        return null;
    }

    @Override
    public final int getLayoutResId() {
        new CipherHelper(this);
        SharedPreferences prefs = this.getSharedPreferences("APPLICATION_ID_sp_lantevik", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        modernLayout = prefs.getInt("ui_live_layout_style", 1) == 1;
        if (modernLayout) {
            return R.layout.activity_live_tv_modern;
        }
        return R.layout.activity_live_tv;
    }

    public final void addEpgRow(LinearLayout container, String title, String time, boolean current) {
        // Text sizes follow the favourite button's pixel size, so the button must exist in the
        // current layout. Time rows use 90% of that size.
        float textSize = ((TextView) findViewById(R.id.btn_live_fav)).getTextSize();
        // Four density-independent pixels, for example 8 px at density 2.0.
        int topPadding = Math.round(getResources().getDisplayMetrics().density * 4.0f);
        // An empty time skips the time row; loadEpg uses this for its single "no EPG" message.
        if (!time.isEmpty()) {
            TextView timeView = new TextView(this);
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.9f * textSize);
            timeView.setTextColor(getColor(current ? R.color.color_select : R.color.home_text_60));
            timeView.setText(time);
            timeView.setPadding(0, topPadding, 0, 0);
            container.addView(timeView);
        }
        TextView titleView = new TextView(this);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleView.setTextColor(getColor(current ? R.color.white : R.color.home_text_60));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText(title);
        container.addView(titleView);
    }

    /**
     * Registers a PlayerStateListener that drives the player hint and progress bar, then binds the
     * player to playerView.
     */
    public final void attachPlayer(ExoPlayer playerToAttach) {
        View pbPlayer = findViewById(R.id.pb_live_player);
        TextView hintView = (TextView) findViewById(R.id.tv_live_player_hint);
        this.player = playerToAttach;
        this.playerStateListener = new PlayerStateListener(hintView, pbPlayer);
        ((ExoPlayerWrapper) playerToAttach).addListener(this.playerStateListener);
        // PlayerView ignores setPlayer with the instance it already holds, so clearing it first
        // forces a rebind when a player is attached again.
        if (this.playerView.getPlayer() == this.player) {
            this.playerView.setPlayer(null);
        }
        this.playerView.setPlayer(this.player);
    }

    public final boolean isFavouriteSupported() {
        String loginType = this.appSettings.getLoginType();
        // Favourites are offered only for the "one_ui" and "stream" login types.
        return loginType.equals("one_ui") || loginType.equals("stream");
    }

    /**
     * Linear search by id, returning the first match or -1.
     */
    public final int indexOfCategory(String id) {
        for (int i = 0; i < this.categories.size(); i++) {
            if (((Category) this.categories.get(i)).id.equals(id)) return i;
        }
        return -1;
    }

    /**
     * Each task is kept in a field so selectCategory can cancel it. Playlist pages pass the
     * category key, other pages pass the id plus scrollPosition.
     */
    public final void loadChannels() {
        if (this.pageType.equals("playlist")) {
            this.playlistLoadTask = new ContentLoadTask(this, 0, this.selectedCategoryId, new RefreshCallback(this, 11));
            this.playlistLoadTask.execute();
        } else {
            this.channelLoadTask = new ChannelLoadTask(this, 0, this.selectedCategoryId, this.scrollPosition, new LoadCallback(this, 0));
            this.channelLoadTask.execute();
        }
    }

    public final void loadCurrentChannel() {
        Category category = (Category) this.categories.get(this.selectedCategory);
        // Locked or adult categories go through the DialogHelper dialog first. Others post
        // LiveTvTask 0 with no delay, so it runs after the current message.
        if (category.locked || AppHelper.isAdultContent(category.name)) {
            DialogHelper.showChildCountDialog(this, this.selectedCategory, new LiveTvCallbacks(this, 0));
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new LiveTvTask(this, 0), 0);
        }
    }

    /**
     * Rebuilds the EPG pane for currentChannel, which must be non-null.
     */
    public final void loadEpg() {
        LiveTvActivity activity = this;
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.ll_live_epg_list);
        container.removeAllViews();
        // Playlist logins and offline devices get one "no EPG" row instead of a request.
        if (activity.appSettings.getLoginType().equals("playlist") || !NetworkUtils.isConnected(activity)) {
            activity.addEpgRow(container, activity.getString(R.string.live_no_epg), "", false);
            return;
        }
        String streamId = activity.currentChannel.id;
        // Sends a "get_short_epg" form with the channel id as stream_id and the session
        // credentials. The result is handled by the SessionHolder built with code 15 over the
        // cleared container.
        new RemoteDataTask(activity, new SessionHolder(15, activity, streamId, container, false),
                AppHelper.buildActionForm("get_short_epg", "stream_id", streamId, activity.appSettings.getUsername(), activity.appSettings.getPassword())).execute();
    }

    /**
     * Switches to the category at position; out-of-range positions are ignored.
     */
    public final void selectCategory(int position) {
        if (position < 0 || position >= this.categories.size()) return;

        this.selectedCategory = position;
        if (this.pageType.equals("playlist")) {
            this.selectedCategoryId = ((Category) this.categories.get(position)).name;
        } else {
            this.selectedCategoryId = ((Category) this.categories.get(position)).id;
        }
        this.categoryAdapter.setSelectedPosition(position);

        if (modernLayout) {
            EditText edtChannel = findViewById(R.id.edt_search_channel);
            // Clears the channel search so the new category is not filtered by the old query.
            if (edtChannel.getText() != null && edtChannel.getText().length() > 0) edtChannel.setText("");
        }

        // Pending loaders are cancelled before the list is cleared, since handleChannelsResult
        // appends to channels.
        if (this.playlistLoadTask != null) this.playlistLoadTask.cancel();
        if (this.channelLoadTask != null) this.channelLoadTask.cancel();

        this.loading = true;
        if (!this.channels.isEmpty()) {
            this.channels.clear();
        }
        if (this.channelAdapter != null) this.channelAdapter.notifyDataSetChanged();
        // Re-running the current query makes the search adapter reflect the now-empty shared list.
        if (this.channelSearchAdapter != null) this.channelSearchAdapter.filter(channelSearchAdapter.query);

        // On TV the loading bar is not shown.
        if (!this.isTv) {
            showLoading();
        }

        if (!this.pageType.equals("playlist")) {
            this.scrollPosition = AppHelper.parseTrackType(position, this.categories);
        }
        // The reload runs as LiveTvTask 3 on the next main-loop turn.
        new Handler(Looper.getMainLooper()).postDelayed(new LiveTvTask(this, 3), 0);
    }

    /**
     * Does nothing when no player exists. Otherwise it detaches the view before releasing and
     * nulls the field so startPlayback builds a new player next time.
     */
    public final void releasePlayer() {
        if (player != null) {
            if (playerView != null) playerView.setPlayer(null);
            ((ExoPlayerWrapper) player).release();
            player = null;
            View pb = findViewById(R.id.pb_live_player);
            if (pb != null) pb.setVisibility(View.GONE);
        }
    }

    /**
     * Focuses the row of channelId and can retry later when the row is not yet laid out.
     */
    public final void scrollToChannel(int retryCount, String channelId) {
        int targetPosition = -1;

        if (channelId != null) {
            // The classic layout searches the full channels list. The modern layout asks the
            // search adapter, so the position follows the current filter.
            if (!modernLayout) {
                int size = this.channels.size();
                for (int i = 0; i < size; i++) {
                    if (channelId.equals(((CategoryItem) this.channels.get(i)).id)) {
                        targetPosition = i;
                        break;
                    }
                }
            } else {
                if (channelSearchAdapter != null) targetPosition = channelSearchAdapter.indexOfId(channelId);
            }
        }

        // An unknown channel or a finishing activity ends the attempt.
        if (targetPosition < 0 || isFinishing()) return;

        RecyclerView.ViewHolder active = null;
        // The view holder is only looked up while channelList.Q() returns false.
        if (!this.channelList.hasPendingAdapterUpdates()) {
            active = this.channelList.findViewHolderForAdapterPosition(targetPosition);
        }

        if (active != null) {
            active.itemView.requestFocus();
        } else if (retryCount > 0) {
            this.channelList.scrollToPosition(targetPosition);
            this.channelList.postDelayed(new MultiTaskRunnable(this, channelId, retryCount, 7), 50L);
        }
    }

    /**
     * Shows the list when channels has items, otherwise the empty view.
     */
    public final void updateEmptyState() {
        if (!this.channels.isEmpty()) {
            this.channelList.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            return;
        }
        this.channelList.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
        // Old children are removed before inflating, so repeated calls leave exactly one empty
        // row.
        this.emptyView.removeAllViews();
        View empty = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
        this.emptyView.addView(empty);
    }

    /**
     * Hides the list and empty view behind the loading bar. updateEmptyState later restores one of
     * them.
     */
    public final void showLoading() {
        this.loadingBar.setVisibility(View.VISIBLE);
        this.channelList.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
    }

    public final void startPlayback() {
        // No-op without a chosen channel or a playerView; the classic layout never assigns
        // playerView.
        if (currentChannel == null || playerView == null) return;
        View pbPlayer = findViewById(R.id.pb_live_player);
        View hintView = (TextView) findViewById(R.id.tv_live_player_hint);
        if (player == null) {
            DefaultHttpDataSource.Factory httpConfig = new DefaultHttpDataSource.Factory();
            // An empty stored user agent falls back to the default one.
            httpConfig.setUserAgent(appSettings.getAgentName().isEmpty()
                    ? f0_2.I(this) : appSettings.getAgentName());
            // Allows redirects that switch between http and https and keeps POST on 302 responses.
            httpConfig.setAllowCrossProtocolRedirects(true);
            httpConfig.setKeepPostFor302Redirects(true);
            PlayerBuilder builder = new PlayerBuilder(this,
                    PlayerUtils.createRenderersFactory(this, appSettings.isHardwareDecoding()));
            builder.setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(this, httpConfig),
                    PlayerUtils.createExtractorsFactory()));
            attachPlayer(builder.build());
        }
        hintView.setVisibility(View.GONE);
        pbPlayer.setVisibility(View.VISIBLE);
        ExoPlayer targetPlayer = player;
        String url;
        // For playlist logins the channel id is itself the stream URL. Other logins build the URL
        // through PlayerAPI with a ".ts" extension when "live_format" is 1, and ".m3u8" otherwise.
        if (appSettings.getLoginType().equals("playlist")) {
            url = currentChannel.id;
        } else {
            String liveExtension = ((SharedPreferences) appSettings.second).getInt("live_format", 0) == 1 ? ".ts" : ".m3u8";
            url = PlayerAPI.getLiveURL(appSettings.isXui(), appSettings.encryptServerPath(""),
                    appSettings.getUsername(), appSettings.getPassword(), currentChannel.id, liveExtension);
        }
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
        ((ExoPlayerWrapper) targetPlayer).setMediaItem(mediaItem);
        ((ExoPlayerWrapper) player).prepare();
        ((ExoPlayerWrapper) player).setPlayWhenReady(true);
    }

    /**
     * Flips the "fav_live" state of currentChannel and refreshes the button and the channel's row.
     * Unsupported logins return early.
     */
    public final void toggleFavourite() {
        if (currentChannel == null || !isFavouriteSupported()) return;
        String id = currentChannel.id;
        boolean isFav = favoriteDb.isFavourite("fav_live", id);
        if (isFav) {
            favoriteDb.removeFavourite(id);
            Toasty.makeText(this, getString(R.string.fav_remove_success), 1);
        } else {
            favoriteDb.addToFav("fav_live", currentChannel, 0);
            Toasty.makeText(this, getString(R.string.fav_success), 1);
        }
        updateFavouriteButton();
        if (channelSearchAdapter != null) {
            int pos = channelSearchAdapter.indexOfId(id);
            // Only the changed row is refreshed, and only when it is visible under the current
            // filter.
            if (pos >= 0) channelSearchAdapter.notifyItemChanged(pos);
        }
    }

    public final void updateFavouriteButton() {
        if (currentChannel == null) return;
        boolean supported = isFavouriteSupported();
        // Unsupported logins skip the database lookup and show the icon hidden with the
        // empty-heart image.
        boolean isFav = supported && favoriteDb.isFavourite("fav_live", currentChannel.id);
        ImageView favIcon = (ImageView) findViewById(R.id.iv_live_channel_fav);
        favIcon.setVisibility(supported ? View.VISIBLE : View.GONE);
        favIcon.setImageResource(isFav ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        ((TextView) findViewById(R.id.btn_live_fav))
                .setText(isFav ? R.string.remove_from_favourite : R.string.add_to_favourite);
    }

    /**
     * Requires currentChannel to be non-null. The EPG button is hidden for playlist logins,
     * matching loadEpg's no-EPG branch.
     */
    public final void updateChannelInfo() {
        ((TextView) findViewById(R.id.tv_live_channel_title)).setText(currentChannel.name);
        findViewById(R.id.ll_live_actions).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_live_fav).setVisibility(isFavouriteSupported() ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_live_epg).setVisibility(appSettings.getLoginType().equals("playlist") ? View.GONE : View.VISIBLE);
        updateFavouriteButton();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LiveTvActivity activity = this;
        // Landscape is requested before super.onCreate so the first layout is already in that
        // orientation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        View themeBg = activity.findViewById(R.id.theme_bg);
        PaddingInsetsListener insetsListener = new PaddingInsetsListener(9);
        WeakHashMap states = ViewStateCache.states;
        InsetsHelper.setOnApplyWindowInsetsListener(themeBg, insetsListener);

        Intent intent = getIntent();
        activity.pageType = "online";
        // Intent extras override pageType and any preset category id.
        if (intent != null) {
            String pageType = intent.getStringExtra("pageType");
            if (pageType != null) {
                activity.pageType = pageType;
            }
            String cat_id = intent.getStringExtra("cat_id");
            if (cat_id != null) {
                activity.selectedCategoryId = cat_id;
            }
        }
        ActivityUtils.hideSystemUi(activity);
        ActivityUtils.enableEdgeToEdge(activity);
        activity.isTv = DeviceUtils.isTvBox(activity);

        TextView titleView = (TextView) activity.findViewById(R.id.tv_page_title);
        titleView.setText(activity.getString(R.string.live_tv_home));
        int spanCount = 5;
        activity.appSettings = new SessionHolder(activity, 5);
        activity.favoriteDb = new DatabaseHelper(activity);

        // ========== Clock & Date ==========
        activity.clockView = (TextView) activity.findViewById(R.id.tv_live_clock);
        activity.dateView = (TextView) activity.findViewById(R.id.tv_live_date);
        activity.clockUpdater = new DelayedTask(activity, 13);
        activity.clockHandler.post(activity.clockUpdater);
        // ===================================

        if (!activity.modernLayout && NetworkUtils.isConnected(activity)) {
            new CategoryLoadTask(activity, 2).execute();
        }
        activity.findViewById(R.id.iv_back_page).setOnClickListener(new LiveTvClickListener(activity, 7));

        activity.loadingBar = (ProgressBar) activity.findViewById(R.id.pb);
        activity.categoryLoadingBar = (ProgressBar) activity.findViewById(R.id.pb_cat);
        activity.emptyView = (FrameLayout) activity.findViewById(R.id.fl_empty);
        activity.channelList = (RecyclerView) activity.findViewById(R.id.rv);
        activity.categoryList = (RecyclerView) activity.findViewById(R.id.rv_cat);
        activity.progressDialog = new ProgressDialog(activity);
        activity.channelHelper = new AdsHelper(activity, new LiveTvCallbacks(activity, 8));
        // Both lists are created empty here and only cleared or refilled afterwards, which keeps
        // adapter references valid.
        activity.channels = new ArrayList<>();
        activity.categories = new ArrayList<>();

        // ========== Modern UI listeners ==========
        if (activity.modernLayout) {
            activity.playerView = (PlayerView) activity.findViewById(R.id.player_view_live);
            activity.findViewById(R.id.vw_live_player_focus).setOnClickListener(new LiveTvClickListener(activity, 3));
            activity.findViewById(R.id.btn_live_epg).setOnClickListener(new LiveTvClickListener(activity, 4));
            activity.findViewById(R.id.btn_live_fav).setOnClickListener(new LiveTvClickListener(activity, 5));
            activity.findViewById(R.id.iv_live_channel_fav).setOnClickListener(new LiveTvClickListener(activity, 6));

            EditText edt_search_channel = (EditText) activity.findViewById(R.id.edt_search_channel);
            edt_search_channel.setOnEditorActionListener(new EditorActionListener(activity, 0));
            edt_search_channel.addTextChangedListener(new SearchTextWatcher(activity, 7));

            NavigationHelper.setupNavigation(activity, R.id.nav_live, activity.pageType.equals("playlist"));
        }
        // =========================================

        FocusGridLayoutManager gridLayoutManager = new FocusGridLayoutManager(activity, 0);
        // The modern layout uses a single-column channel list; the classic layout uses a
        // five-column grid.
        gridLayoutManager.setSpanCount(activity.modernLayout ? 1 : spanCount);
        activity.channelList.setLayoutManager(gridLayoutManager);
        activity.channelList.setItemAnimator(OptimizedItemAnimator.create());
        activity.channelList.setNestedScrollingEnabled(false);

        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(gridLayoutManager);
        activity.channelList.addItemDecoration(spacingDecoration);

        // The modern list gets ScrollListener 0; the category list always gets ScrollListener 1.
        if (activity.modernLayout) activity.channelList.addOnScrollListener(new ScrollListener(activity, 0));

        CategoryLayoutManager categoryLayoutManager = new CategoryLayoutManager(activity, 0);
        activity.categoryList.setLayoutManager(categoryLayoutManager);
        activity.categoryList.setItemAnimator(OptimizedItemAnimator.create());
        activity.categoryList.addOnScrollListener(new ScrollListener(activity, 1));

        if (activity.isTv) {
            // On TV the list container itself takes no focus, leaving D-pad focus to its rows.
            activity.channelList.setFocusable(false);
            activity.channelList.setFocusableInTouchMode(false);
            activity.channelList.setDescendantFocusability(262144);

            if (!activity.modernLayout) {
                View root = activity.findViewById(R.id.ll_live_root);
                if (root != null) {
                    // Classic TV layout adds an 8 dp start padding and widens the category column
                    // to weight 1.7.
                    int margin = Math.round(activity.getResources().getDisplayMetrics().density * 8.0f);
                    root.setPaddingRelative(margin, root.getPaddingTop(), root.getPaddingEnd(), root.getPaddingBottom());
                }

                View catContainer = activity.findViewById(R.id.ll_live_cat);
                if (catContainer != null && catContainer.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) catContainer.getLayoutParams();
                    lp.weight = 1.7f;
                    catContainer.setLayoutParams(lp);
                }
            }
        }

        activity.findViewById(R.id.btn_live_refresh).setOnClickListener(new LiveTvClickListener(activity, 8));
        activity.findViewById(R.id.btn_live_settings).setOnClickListener(new LiveTvClickListener(activity, 9));

        activity.findViewById(R.id.btn_filter).setOnClickListener(new LiveTvClickListener(activity, 0));
        activity.findViewById(R.id.iv_search).setOnClickListener(new LiveTvClickListener(activity, 1));

        // Playlist pages have no category filter.
        if (activity.pageType.equals("playlist")) {
            activity.findViewById(R.id.btn_cat_filter).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.btn_cat_filter).setOnClickListener(new LiveTvClickListener(activity, 2));
        }

        // The initial load runs as LiveTvTask 1 after onCreate returns.
        new Handler(Looper.getMainLooper()).postDelayed(new LiveTvTask(activity, 1), 0);
    }

    @Override
    public final void onDestroy() {
        releasePlayer();
        if (clockHandler != null && clockUpdater != null) clockHandler.removeCallbacks(clockUpdater);
        mainHandler.removeCallbacks(clearRunnable);
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here. Back finishes the activity and Home moves the
        // task to the background.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isFinishing()) finish();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            ActivityUtils.moveToBackground(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LiveTvActivity activity = this;
        if (activity.isTv && (activity.pendingChannelId != null)) {
            int index = ApiConfig.position;
            String pendingId = activity.pendingChannelId;
            boolean condition = (index >= 0 && index < ApiConfig.liveItems.size());
            if (condition) {
                pendingId = ((CategoryItem) ApiConfig.liveItems.get(index)).id;
            }
            // The pending id is cleared before scrolling so the restore runs once, with up to 10
            // retries.
            activity.pendingChannelId = null;
            activity.scrollToChannel(10, pendingId);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        boolean willResumeSharedPlayer = false;
        if (modernLayout) {
            // Take over the player handed back by the full screen player when it still plays a known channel
            String sharedId = ExoPlayerLiveActivity.previousStreamId;
            CategoryItem sharedItem = null;
            // A handoff is only considered when a channel is already selected, no own player
            // exists and the preview view is present.
            if (sharedId != null && currentChannel != null && player == null && playerView != null) {
                if (sharedId.equals(currentChannel.id)) {
                    sharedItem = currentChannel;
                } else {
                    for (Object item : ApiConfig.liveItems) {
                        CategoryItem ch = (CategoryItem) item;
                        if (sharedId.equals(ch.id)) {
                            sharedItem = ch;
                            break;
                        }
                    }
                }
            }
            String sharedItemId = sharedItem != null ? sharedItem.id : null;
            ExoPlayer sharedPlayer = ExoPlayerLiveActivity.previousPlayer;
            String sharedPlayerId = ExoPlayerLiveActivity.previousStreamId;
            // The static handoff slots are always cleared, so a shared player is either adopted or
            // released exactly once.
            ExoPlayerLiveActivity.previousPlayer = null;
            ExoPlayerLiveActivity.previousStreamId = null;
            ExoPlayer ready = null;
            // A shared player is released when no known channel matched it.
            if (sharedPlayer != null && (sharedItemId == null || !sharedItemId.equals(sharedPlayerId))) {
                ((ExoPlayerWrapper) sharedPlayer).release();
            } else {
                ready = sharedPlayer;
            }
            if (ready != null) {
                // When the full-screen player moved to another channel, the preview switches to it
                // and refreshes its info and EPG.
                if (sharedItem != currentChannel) {
                    currentChannel = sharedItem;
                    if (channelSearchAdapter != null) channelSearchAdapter.setSelectedId(sharedItem.id);
                    updateChannelInfo();
                    loadEpg();
                }
                attachPlayer(ready);
                findViewById(R.id.tv_live_player_hint).setVisibility(View.GONE);
                View pbPlayer = findViewById(R.id.pb_live_player);
                ExoPlayerWrapper readyPlayer = (ExoPlayerWrapper) ready;
                // The progress bar reflects the adopted player's state: visible only while
                // buffering.
                pbPlayer.setVisibility(readyPlayer.getPlaybackState() == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                willResumeSharedPlayer = true;
                readyPlayer.setPlayWhenReady(true);
            }
        }

        // Favourites may have changed elsewhere, so the button and rows are refreshed. A new
        // player is built only when none was adopted.
        if (modernLayout && currentChannel != null) {
            updateFavouriteButton();
            if (channelSearchAdapter != null) channelSearchAdapter.filter(channelSearchAdapter.query);
            if (player == null && !willResumeSharedPlayer) startPlayback();
        }
    }

    @Override
    public final void onStop() {
        // The preview player is released on every stop so nothing plays in the background; onStart
        // adopts or rebuilds one.
        releasePlayer();
        // Also clears a player the view still holds when the player field is already null.
        if (playerView != null && playerView.getPlayer() != null) playerView.setPlayer(null);
        super.onStop();
    }
}
