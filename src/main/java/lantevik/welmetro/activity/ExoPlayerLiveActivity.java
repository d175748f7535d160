/*
 * Plays one live channel at a time from the static list ApiConfig.liveItems, picked by the static
 * ApiConfig.position, on a landscape full-screen ExoPlayer screen. The screen has its own
 * controls, an EPG strip, a lock overlay, track dialogs and picture-in-picture. onCreate builds a
 * player or adopts a handed-over one and wires every button. loadChannel turns the current item
 * into a stream URL and a media source. Changing channel moves ApiConfig.position and calls
 * recreate(), so every zap runs onCreate again. Anything that must outlive a zap is kept in
 * statics or in the saved-instance bundle. On a close with the return_player extra, the player is
 * parked in previousPlayer rather than released.
 */
package lantevik.welmetro.activity;

import app.ui.MultiTypeAdapter2;

import androidx.media3.exoplayer.dash.DefaultDashChunkSource;

import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Pair;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.c1;
import androidx.fragment.app.y0_2;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.session.MediaSession;
import androidx.media3.ui.PlayerView;
import androidx.nemosofts.b_2;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.nemosofts.utils.PlayerAPI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import config.ApiConfig;

import d3.n_2;

import app.api.DialogActionListener;
import app.api.OptionClickListener;

import e.p_2;

import app.callback.RefreshCallback;

import f2.j0_2;
import f2.j_2;
import f2.m_2;

import gesture.BrightnessControl;

import app.model.CategoryItem;

import j.i_2;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IllformedLocaleException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import listener.CategoryAdapterBase;

import app.handlers.ActivityBridge;
import app.handlers.ActivityHolder;
import app.handlers.BatteryLevelReceiver;
import live.ClickHandler;
import app.handlers.ContentLoadTask;
import live.HideControllerRunnable;
import app.handlers.LivePlayerListener;
import live.RecyclerScrollListener;

import app.welmetro.loader.ChannelLoadTask;
import app.welmetro.loader.RemoteDataTask;

import media.PlayerUtils;

import lantevik.welmetro.utils.helper.AdsHelper;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import lantevik.welmetro.utils.helper.LiveDataHelper;
import lantevik.welmetro.utils.player.CustomPlayerView;

import network.FormData;

import app.session.SessionHolder;

import q.k1_2;

import app.tasks.DelayedTask;

import utils.ActivityUtils;

import app.config.AppHelper;

import v2.v0_2;

import volume.VolumeHelper;

import z1.f0_2;

/**
 * Every field and helper is public, and the numbered handler objects built in onCreate
 * (ClickHandler, LivePlayerListener, HideControllerRunnable, DelayedTask) are given this activity,
 * so any of them can read or change this state.
 */
public class ExoPlayerLiveActivity extends b_2 {

    /**
     * Set once in onCreate. On TV the previous/next buttons, lock, battery icon, close and back
     * buttons are hidden, and channels change with left/right or channel keys instead of up/down.
     */
    public boolean isTv;

    public ExoPlayer player;
    public CustomPlayerView playerView;
    public TextView titleView, resolutionView, clockView;
    public ProgressBar progressBar;
    public ImageView resetButton, playPauseButton, favoriteButton, subtitleButton, videoTracksButton, audioTracksButton;
    public LinearLayout epgLayout;
    public TextView epgTitleView, epgTimeView;
    public ImageView previousButton, nextButton;
    public int aspectRatioMode = 1;
    /**
     * loadChannel asks for the short EPG only while this is 0 or 1; nothing shown here assigns it.
     */
    public int epgMode = 0;

    /**
     * ApiConfig.hideDelayMinutes converted to milliseconds, for example 5 minutes gives 300000.
     */
    public long hideDelayMillis;
    public CountDownTimer hideTimer;
    /**
     * On a TV back press while play-when-ready is set, a true value makes that press only call
     * playerView.d() and clear the flag, instead of closing the screen.
     */
    public boolean pendingControllerShow;
    /**
     * While true, the confirm keys (center, enter, space, A, start) no longer toggle playback in
     * onKeyDown.
     */
    public boolean isKeyHeld;
    public View lockOverlay, lockContent;
    public ImageView lockButton, unlockButton;
    public boolean isLocked = false;
    /**
     * Set on the key DOWN that zaps, so the matching key UP is swallowed. onCreate seeds it from
     * hideControllerAfterZap because recreate() runs before that UP arrives, and the new instance
     * must still swallow it.
     */
    public boolean keyConsumed = false;
    /**
     * Set by TV zaps and carried across recreate() through onSaveInstanceState. The new instance
     * then starts with the controller hidden and auto-show off.
     */
    public boolean hideControllerAfterZap = false;
    /**
     * Posted on lockOverlay 3 seconds after the lock overlay appears. It is removed whenever the
     * overlay is hidden or shown again, so at most one copy is ever pending.
     */
    public final HideControllerRunnable hideControllerRunnable = new HideControllerRunnable(this, 3);

    public AdsHelper adsHelper;
    public DatabaseHelper databaseHelper;
    public SessionHolder sessionHolder;

    public ActivityHolder activityHolder;
    /**
     * Built in onCreate. It is released in onDestroy, or in closeWithReturn when the player is
     * parked.
     */
    public MediaSession mediaSession;
    /**
     * A player handed in from elsewhere, with its stream id. onCreate takes both once and nulls
     * the statics, so no later instance adopts the same player twice.
     */
    public static ExoPlayer sharedPlayer;
    public static String sharedStreamId;
    /**
     * Non-null only right after adopting sharedPlayer; loadChannel compares it with the current
     * item to decide whether to resume instead of reloading, then clears it.
     */
    public String currentStreamId;
    public MultiTypeAdapter2 channelAdapter;
    /**
     * Process-wide cookie store; the static block limits it to cookies from the server that set
     * them.
     */
    public static final CookieManager cookieManager = new CookieManager();
    /**
     * Created in onCreate with starting estimates, and attached only to the object built by
     * buildGridMath(true).
     */
    public DefaultBandwidthMeter bandwidthMeter;
    public BatteryLevelReceiver batteryReceiver;
    public AudioManager audioManager;
    /**
     * Bound to the player's audio session by setLoudness, released and replaced on each call, and
     * handed to VolumeHelper.boostVolume by adjustVolume.
     */
    public LoudnessEnhancer loudnessEnhancer;

    public boolean isInPip = false;
    public boolean isMediaInfoShown = false;
    public boolean isChannelListShown = false;

    /**
     * Kept by LivePlayerListener: whether the controller is visible and whether its controls are
     * fully shown. On a TV the controller takes the focus to defaultFocusView (play/pause) when it
     * appears, unless suppressFocus is set.
     */
    public boolean controllerVisible, controllerShowing, suppressFocus;
    public View defaultFocusView;
    /** The part of the lock overlay that fades out, the unlock button's panel. */
    public View overlayView;

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the activity-result API requires.
     */
    public final androidx.activity.result.ActivityResultLauncher resultLauncher =
            registerForActivityResult(
                    new c1(3),
                    new LivePlayerListener(this));
    /**
     * Built by buildGridMath(true), so it carries the session user agent and the bandwidth meter.
     * It is shared by the default media source factory and by the HLS, SS, DASH and progressive
     * sources.
     */
    public DefaultDataSource.Factory gridMath;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted on the main handler in each onStart and removed in onStop, so it never runs while the
     * screen is stopped.
     */
    public final DelayedTask hideRunnable = new DelayedTask(this, 12);
    /**
     * Paging state. isPagingEnabled is decided once in onCreate, and totalPages is the page number
     * passed to the next load task. isLoadingPage blocks overlapping requests, isLastPage stops
     * further ones, and remainingCount is the category's total row count from LiveDataHelper.
     */
    public boolean isPagingEnabled = false;
    public String pageType = "online";
    public String categoryId = "";
    public int pageNumber = 0;
    public int totalPages = 1;
    public boolean isLoadingPage = false;
    public boolean isLastPage = false;
    public int remainingCount = 0;

    static {
        // ACCEPT_ORIGINAL_SERVER drops cookies whose domain does not match the host that sent
        // them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public final int M() { return R.layout.activity_player_live; }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate so the window is landscape from its first layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onCreate(savedInstanceState);

        p_2.a(this);

        ActivityUtils.hideSystemUi(this);
        ActivityUtils.enableEdgeToEdge(this);
        ActivityUtils.keepScreenOn(this);
        ActivityUtils.prepareCutout(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            k1_2.l(getWindow());
        }

        isTv = DeviceUtils.isTvBox(this);

        // Both flags are false on a fresh start, and take the saved value after a zap's
        // recreate().
        hideControllerAfterZap = savedInstanceState != null && savedInstanceState.getBoolean("hide_controller_after_zap", false);
        keyConsumed = hideControllerAfterZap;
        hideDelayMillis = (long) ApiConfig.hideDelayMinutes * 60_000L;

        adsHelper = new AdsHelper(this);
        sessionHolder = new SessionHolder(this, 5);
        databaseHelper = new DatabaseHelper(this);

        Intent dataIntent = getIntent();
        // Paging stays on only with the intent flag, page 0 and a non-empty cat_id; any other
        // combination turns it back off before updatePageCount could count anything.
        isPagingEnabled = dataIntent != null && dataIntent.getBooleanExtra("enable_live_paging", false);
        if (isPagingEnabled) {
            String typeExtra = dataIntent.getStringExtra("pageType");
            if (typeExtra != null) pageType = typeExtra;

            String catIdExtra = dataIntent.getStringExtra("cat_id");
            if (catIdExtra != null) categoryId = catIdExtra;

            pageNumber = dataIntent.getIntExtra("isPage", 0);
            if (pageNumber != 0 || categoryId.isEmpty()) {
                isPagingEnabled = false;
            } else {
                updatePageCount();

                // A known database total that is already fully loaded marks the last page, for
                // example remainingCount 40 with 40 items loaded. A total of 0 never marks it
                // here.
                int loadedCount = ApiConfig.liveItems.size();
                if (remainingCount > 0 && loadedCount >= remainingCount) {
                    isLastPage = true;
                }
                // 20 matches the page size handed to CategoryAdapterBase in loadNextPage: 45
                // loaded items give 45/20 + 1 = 3, and 0 items give 1.
                totalPages = Math.max(1, (loadedCount / 20) + 1);
            }
        }

        titleView = findViewById(R.id.tv_player_title);

        resolutionView = findViewById(R.id.tv_live_resolution);
        clockView = findViewById(R.id.tv_live_clock);
        // Runs before any player exists, so the badge shows "--"; it also sets the clock text.
        updateResolution();

        progressBar = findViewById(R.id.pb_player);

        resetButton = findViewById(R.id.iv_reset);
        playPauseButton = findViewById(R.id.iv_play);
        favoriteButton = findViewById(R.id.iv_player_fav);
        subtitleButton = findViewById(R.id.exo_subtitle);
        videoTracksButton = findViewById(R.id.exo_video_tracks);
        audioTracksButton = findViewById(R.id.exo_audio_tracks);

        epgLayout = findViewById(R.id.ll_player_epg);
        epgTitleView = findViewById(R.id.tv_epg_title);
        epgTimeView = findViewById(R.id.tv_epg_time);

        previousButton = findViewById(R.id.iv_previous);
        nextButton = findViewById(R.id.iv_next);

        // Bandwidth meter to compute connection speed
        Long unsetBitrate = -9223372036854775807L;
        Context applicationContext = getApplicationContext();
        // Starting estimates keyed by integer. Only key 0 gets a concrete value (1000000); the
        // others get the unset marker.
        HashMap<Integer, Long> initialBitrates = new HashMap<>(8);
        initialBitrates.put(0, 1000000L);
        initialBitrates.put(2, unsetBitrate);
        initialBitrates.put(3, unsetBitrate);
        initialBitrates.put(4, unsetBitrate);
        initialBitrates.put(5, unsetBitrate);
        initialBitrates.put(10, unsetBitrate);
        initialBitrates.put(9, unsetBitrate);
        initialBitrates.put(7, unsetBitrate);
        DefaultBandwidthMeter.Builder meterBuilder = new DefaultBandwidthMeter.Builder(applicationContext);
        for (Map.Entry<Integer, Long> entry : initialBitrates.entrySet()) meterBuilder.setInitialBitrateEstimate(entry.getKey(), entry.getValue());
        bandwidthMeter = meterBuilder.build();

        // Must come after bandwidthMeter is assigned, or config.t would be null. buildGridMath
        // also installs the static cookieManager as the default.
        gridMath = buildGridMath(true);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // All three track buttons start hidden; setCaptionsVisible is the only code shown that
        // changes them.
        setCaptionsVisible(false, false, false);

        // An adopted player keeps whatever it was playing; loadChannel later sees the matching
        // currentStreamId and resumes it.
        if (sharedPlayer != null) {
            player = sharedPlayer;
            currentStreamId = sharedStreamId;
            sharedPlayer = null;
            sharedStreamId = null;
        } else {
            // New player: the renderer mode comes from the session. The load control is the
            // builder's defaults, and the default media source factory uses gridMath
            // with the extractors factory.
            n_2 extractorsFactory = PlayerUtils.createExtractorsFactory();

            j_2 renderersFactory = PlayerUtils.createRenderersFactory(this, sessionHolder.isHardwareDecoding());
            y2.p_2 trackSelector = PlayerUtils.createTrackSelector(this);

            final DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
            final DefaultLoadControl loadControl = loadControlBuilder.build();

            final DefaultMediaSourceFactory mediaSourceFactory =
                    new DefaultMediaSourceFactory(this.gridMath, extractorsFactory);
            final f2.o_2 playerBuilder = new f2.o_2(this, renderersFactory);
            playerBuilder.c(trackSelector);
            a.a_2.u(!playerBuilder.A);
            playerBuilder.f = new m_2(loadControl, 1);
            playerBuilder.b(mediaSourceFactory);

            player = playerBuilder.a();
        }

        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build();

        ((j0_2) player).M(audioAttributes, true);
        ((j0_2) player).p1(!isTv);

        // If building the session throws, mediaSession stays null and playback runs without one.
        if (mediaSession != null) mediaSession.release();
        try {
            mediaSession = new MediaSession.Builder(this, player).build();
        } catch (final Exception ex) {
        }

        playerView = findViewById(R.id.nSoftsPlayerView);
        playerView.setPlayer(player);
        playerView.setUseController(true);
        playerView.requestFocus();
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        // After a TV zap, the controller is hidden at once and kept from showing itself.
        if (hideControllerAfterZap) {
            playerView.setControllerAutoShow(false);
            playerView.d();
        }
        playerView.setBrightnessControl(new BrightnessControl(this));
        playerView.setControllerVisibilityListener(new LivePlayerListener(this));

        PlayerUtils.applyPlayerViewSettings(this, playerView);

        // Registered on the player here and removed with R(activityHolder) in closeWithReturn and
        // onDestroy; removal needs this same instance.
        activityHolder = new ActivityHolder(this, 1);
        ((j0_2) player).addListener(activityHolder);

        resetButton.setOnClickListener(new ClickHandler(this, 4));
        playPauseButton.setOnClickListener(new ClickHandler(this, 7));
        if (isTv) playPauseButton.requestFocus();
        defaultFocusView = playPauseButton;
        // Favorites are hidden for playlist logins; loadChannel sets the favorite icon only for
        // one_ui and stream logins.
        if (sessionHolder.getLoginType().equals("playlist")) {
            favoriteButton.setVisibility(View.GONE);
        }
        favoriteButton.setOnClickListener(new ClickHandler(this, 8));
        previousButton.setOnClickListener(new ClickHandler(this, 9));
        nextButton.setOnClickListener(new ClickHandler(this, 10));
        if (isTv) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }
        findViewById(R.id.ll_multiple_screen).setOnClickListener(new ClickHandler(this, 11));
        findViewById(R.id.ll_player_epg_guide).setOnClickListener(new ClickHandler(this, 12));
        // The EPG guide button starts disabled and dimmed to 0.35 alpha.
        setEpgEnabled(false);

        final ImageView batteryInfoView = findViewById(R.id.exo_battery_info);
        // The battery receiver is registered only off TV. On TV batteryReceiver stays null, so
        // onDestroy has nothing to unregister.
        if (!isTv) {
            batteryReceiver = new BatteryLevelReceiver(batteryInfoView, 1);
            final IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, filter);
        } else {
            batteryInfoView.setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.ll_aspect_ratio).setOnClickListener(new ClickHandler(this, 13));
        findViewById(R.id.exo_media_info).setOnClickListener(new ClickHandler(this, 14));
        findViewById(R.id.iv_back_player).setOnClickListener(new ClickHandler(this, 15));

        final ImageView pipButton = findViewById(R.id.exo_pip);
        if (isPipSupported()) {
            pipButton.setVisibility(View.VISIBLE);
            pipButton.setOnClickListener(new ClickHandler(this, 5));
        } else {
            pipButton.setVisibility(View.GONE);
        }

        final ImageView closeButton = findViewById(R.id.exo_controller_close);
        if (!isTv) {
            closeButton.setOnClickListener(new ClickHandler(this, 6));
        } else if (closeButton.getVisibility() != View.GONE) {
            closeButton.setVisibility(View.GONE);
        }

        subtitleButton.setOnClickListener(new ClickHandler(this, 16));
        videoTracksButton.setOnClickListener(new ClickHandler(this, 17));
        audioTracksButton.setOnClickListener(new ClickHandler(this, 18));

        // The stream format switch is offered only for stream and one_ui logins, the same logins
        // whose URL loadChannel builds from the live_format preference.
        ImageView streamSwitchButton = findViewById(R.id.exo_stream_format);
        if (sessionHolder.getLoginType().equals("stream") || sessionHolder.getLoginType().equals("one_ui")) {
            streamSwitchButton.setOnClickListener(new ClickHandler(this, 19));
        } else {
            streamSwitchButton.setVisibility(View.GONE);
        }

        lockOverlay = findViewById(R.id.player_lock_overlay);
        lockContent = findViewById(R.id.player_lock_overlay_content);
        overlayView = lockContent;
        lockButton  = findViewById(R.id.exo_lock);
        unlockButton = findViewById(R.id.btn_unlock_player);

        // TV gets no lock UI at all. Elsewhere setLocked(false) fixes the starting icon, hides the
        // overlay and enables the controller.
        if (isTv) {
            if (lockButton != null) {
                lockButton.setVisibility(View.GONE);
            }
            if (lockOverlay != null) {
                lockOverlay.setVisibility(View.GONE);
            }
        } else {
            if (lockOverlay != null) {
                lockOverlay.setOnClickListener(new ClickHandler(this, 0));
            }

            if (lockButton != null) {
                lockButton.setOnClickListener(new ClickHandler(this, 1));
            }

            if (unlockButton != null) {
                unlockButton.setOnClickListener(new ClickHandler(this, 2));
            }

            setLocked(false);
        }

        runOnUiThread(new HideControllerRunnable(this, 0));

        if (isTv) {
            findViewById(R.id.iv_back_player).setVisibility(View.GONE);
            j.r_2.k();
        }

        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        y0_2 backCallback = new y0_2(this, 5);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * Requests the next block of 20 channels for the current category. If paging is off, a load is
     * already running or the last page is reached, onPageComplete runs at once, so callers always
     * get their continuation. Playlist logins load through ContentLoadTask, and others load
     * through ChannelLoadTask, which also receives pageNumber.
     */
    public final void loadNextPage(final HideControllerRunnable onPageComplete) {
        if (!isPagingEnabled || isLoadingPage || isLastPage) {
            if (onPageComplete != null) onPageComplete.run();
            return;
        }

        isLoadingPage = true;

        CategoryAdapterBase listener = new CategoryAdapterBase(
                20,
                this,
                onPageComplete,
                false
        );

        if ("playlist".equals(pageType)) {
            new ContentLoadTask(this, totalPages, categoryId, listener).execute();
        } else {
            new ChannelLoadTask(this, totalPages, categoryId, this.pageNumber, listener).execute();
        }
    }

    /**
     * Returns true when playback must not go on, after showing a toast for an empty channel list
     * or for no network; callers return early on true.
     */
    public final boolean validateChannels() {
        if (ApiConfig.liveItems.isEmpty()) {
            Toasty.makeText(this, true, getString(R.string.err_no_data_found), 0);
            return true;
        }
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), 0);
            return true;
        }
        return false;
    }

    /**
     * Sets remainingCount from local data: for playlist it counts all live rows, or only those
     * whose categoryId matches, and for other types it asks LiveDataHelper by category. It resets
     * the count to 0 first, and leaves it at 0 for any page other than 0.
     */
    public final void updatePageCount() {
        if (!isPagingEnabled) return;

        remainingCount = 0;
        if (pageNumber != 0) return;

        LiveDataHelper helper = new LiveDataHelper(this);

        if ("playlist".equals(pageType)) {
            if (categoryId.isEmpty()) {
                remainingCount = helper.getAllLive().size();
            } else {
                int count = 0;
                for (CategoryItem item : helper.getAllLive()) {
                    if (categoryId.equals(item.categoryId)) {
                        count++;
                    }
                }
                remainingCount = count;
            }
        } else {
            remainingCount = helper.getLiveByCategory(categoryId).size();
        }
    }

    /**
     * Opening turns the controller off, pads the video 100px on each side and shows every
     * liveItems entry, scrolled to and highlighted at ApiConfig.position. recyclerView.A0 is
     * cleared before j() adds a new RecyclerScrollListener, so repeated opens do not pile up.
     * Closing restores the controller and zero padding.
     */
    public final void showChannelList(boolean visible) {
        if (visible) {
            playerView.setUseController(false);
            playerView.setControllerAutoShow(false);
            playerView.d();
            playerView.setPadding(100, 100, 100, 100);
            isChannelListShown = true;
            findViewById(R.id.vw_close).setVisibility(View.VISIBLE);
            findViewById(R.id.vw_close).setOnClickListener(new ClickHandler(this, 20));

            RecyclerView recyclerView    = findViewById(R.id.rv_dialog);
            LinearLayoutManager layoutManager  = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new g5.i_2());
            MultiTypeAdapter2 liveRecylerAdapterListTypes    = new MultiTypeAdapter2(this, ApiConfig.liveItems, new LivePlayerListener(this));
            recyclerView.setAdapter(liveRecylerAdapterListTypes);
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerScrollListener(this, layoutManager, liveRecylerAdapterListTypes));
            recyclerView.scrollToPosition(ApiConfig.position);
            liveRecylerAdapterListTypes.selectedPosition = ApiConfig.position;
            liveRecylerAdapterListTypes.notifyDataSetChanged();
            // Kept so other code can reach the list that is currently open; it is replaced on
            // every open.
            this.channelAdapter = liveRecylerAdapterListTypes;
            recyclerView.setVisibility(View.VISIBLE);
            if (isTv) recyclerView.requestFocus();
        } else {
            playerView.setUseController(true);
            playerView.setControllerAutoShow(true);
            playerView.i();
            playerView.setPadding(0, 0, 0, 0);
            isChannelListShown = false;
            findViewById(R.id.vw_close).setVisibility(View.GONE);
            findViewById(R.id.rv_dialog).setVisibility(View.GONE);
        }
    }

    /**
     * Starts or resumes the channel at ApiConfig.position. It returns early for an empty list, no
     * network, a missing player, an out-of-range position or a null URL. It then fills the title,
     * favorite icon, EPG request and URL, and either reuses the adopted player's playback or
     * builds a new media source. Finally it sets play-when-ready, updates the previous/next
     * buttons and records the channel in recents.
     */
    public final void loadChannel() {

        if (validateChannels()) return;

        // Defensive checks: ensure player available and apiConfig populated
        if (player == null) {
            return;
        }
        if (ApiConfig.liveItems.isEmpty() || ApiConfig.position < 0 || ApiConfig.position >= ApiConfig.liveItems.size()) {
            return;
        }

        findViewById(R.id.ll_channels_list).setOnClickListener(new ClickHandler(this, 3));

        // The reset button and the previous/next pair take turns: once a channel loads, the reset
        // button goes and previous/next return off TV.
        if (resetButton.getVisibility() == View.VISIBLE) {
            resetButton.setVisibility(View.GONE);
            if (!isTv) {
                previousButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
            }
        }

        titleView.setText(ApiConfig.liveItems.get(ApiConfig.position).name);
        if (sessionHolder.getLoginType().equals("one_ui") || sessionHolder.getLoginType().equals("stream")) {
            favoriteButton.setImageResource(
                    databaseHelper.isFavourite("fav_live",
                            ApiConfig.liveItems.get(ApiConfig.position).id) ?
                            R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        }

        String streamURL;
        // Playlist items carry a full URL in id and have no EPG. Other logins build the URL
        // from the server, port, user name, password and stream id.
        if (sessionHolder.getLoginType().equals("playlist")) {
            streamURL = ApiConfig.liveItems.get(ApiConfig.position).id;
            epgLayout.setVisibility(View.GONE);
        } else {
            String format = ".m3u8";
            // A live_format value of 1 selects .ts; any other value, including the default 0,
            // keeps .m3u8.
            if (((SharedPreferences) sessionHolder.second).getInt("live_format", 0) == 1) {
                format = ".ts";
            }
            streamURL = PlayerAPI.getLiveURL(sessionHolder.getServerUrl(), sessionHolder.getServerPort(""), sessionHolder.getUsername(), sessionHolder.getPassword(), ApiConfig.liveItems.get(ApiConfig.position).id, format);
            // The short EPG request is sent only when connected; RefreshCallback 7 receives its
            // result.
            if (epgMode == 0 || epgMode == 1) {
                if (NetworkUtils.isConnected(this)) {
                    RefreshCallback liveCallback = new RefreshCallback(this, 7);
                    FormData data = AppHelper.buildActionForm("get_short_epg", "stream_id",
                            ApiConfig.liveItems.get(ApiConfig.position).id, sessionHolder.getUsername(), sessionHolder.getPassword());
                    new RemoteDataTask(this, liveCallback, data).execute();
                }
            }
        }

        if (streamURL == null) {
            return;
        }

        // Resume only when the current item is the stream that came with the adopted player and
        // that player is not idle. currentStreamId is cleared right after, so later loads always
        // rebuild the source.
        boolean canResume = currentStreamId != null && currentStreamId.equals(ApiConfig.liveItems.get(ApiConfig.position).id) &&
                ((j0_2) player).e() != Player.STATE_IDLE;
        currentStreamId = null;

        if (canResume) {
            // Resume path: the loudness enhancer is rebound to the running audio session,
            // activityHolder gets the current tracks, and a READY player gets its READY state
            // replayed, so the UI catches up without a real state change.
            setLoudness(((j0_2) player).X0());

            activityHolder.E(((j0_2) player).h0());

            if (((j0_2) player).e() == Player.STATE_READY) {
                activityHolder.r(Player.STATE_READY);
            }
        } else {
            Uri liveURI = Uri.parse(streamURL);
            // The source type is inferred from the URI; a .m3u8 URL, for example, takes the HLS
            // branch.
            int contentType = f0_2.K(liveURI);
            MediaItem mediaItem = MediaItem.fromUri(liveURI);
            final MediaSource adaptiveSource;

            switch (contentType) {
                // DASH and SS build a second factory with buildGridMath(false), which has no
                // bandwidth meter.
                case C.TYPE_DASH ->
                    adaptiveSource = new DashMediaSource.Factory(
                            new DefaultDashChunkSource.Factory(gridMath),
                            buildGridMath(false)
                    ).createMediaSource(mediaItem);

                case C.TYPE_SS ->
                    adaptiveSource = new SsMediaSource.Factory(
                            new DefaultSsChunkSource.Factory(gridMath),
                            buildGridMath(false)
                    ).createMediaSource(mediaItem);

                case C.TYPE_HLS ->
                    adaptiveSource = new HlsMediaSource.Factory(
                            gridMath
                    ).createMediaSource(mediaItem);

                case C.TYPE_RTSP ->
                    adaptiveSource = new RtspMediaSource.Factory().createMediaSource(mediaItem);

                // Progressive fallback: extractors from PlayerUtils, and a DRM session manager
                // from n9.e_2 for this media item.
                case C.TYPE_OTHER -> {
                    n_2 extractorsFactory = PlayerUtils.createExtractorsFactory();
                    ActivityBridge extractorFactory = new ActivityBridge(extractorsFactory, 11);
                    n9.e_2 drmProvider = new n9.e_2(29);
                    pg.b_2 loadErrorPolicy = new pg.b_2();
                    DrmSessionManager drmSessionManager = drmProvider.s(mediaItem);
                    adaptiveSource = new v0_2(mediaItem, gridMath, extractorFactory, drmSessionManager,
                            loadErrorPolicy, 1048576, null);
                }

                default -> {
                    // Progressive source with default extractors; DRM only when the item declares it
                    n_2 extractorsFactory = new n_2();
                    ActivityBridge extractorFactory = new ActivityBridge(extractorsFactory, 11);
                    Object lock = new Object();
                    pg.b_2 loadErrorPolicy = new pg.b_2();
                    MediaItem.DrmConfiguration drmConfig = mediaItem.localConfiguration.drmConfiguration;
                    DrmSessionManager drmSessionManager;
                    // Without a DRM configuration on the item, the fixed DRM_UNSUPPORTED manager is used.
                    if (drmConfig == null) {
                        drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                    } else {
                        synchronized (lock) {
                            DrmSessionManager createdManager = null;
                            if (!drmConfig.equals(null)) {
                                createdManager = new n9.e_2(29).s(mediaItem);
                            }
                            drmSessionManager = createdManager;
                        }
                    }
                    adaptiveSource = new v0_2(mediaItem, gridMath, extractorFactory, drmSessionManager,
                            loadErrorPolicy, 1048576, null);
                }
            }

            ((j0_2) player).q1(adaptiveSource);

            setLoudness(((j0_2) player).X0());
            ((j0_2) player).a();
        }

        ((j0_2) player).W(true);
        // Play-when-ready is set on both paths, so a resumed player that was paused starts again.
        playPauseButton.setImageResource(R.drawable.ic_pause);
        playPauseButton.setVisibility(View.VISIBLE);
        if (isTv) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        } else {
            // Off TV, previous hides at position 0. Next hides only on the last item when no
            // further page can load: with 10 items at position 9, it shows while paging is on and
            // isLastPage is false.
            int position = ApiConfig.position;
            int lastIndex = ApiConfig.liveItems.size() - 1;

            previousButton.setVisibility(position <= 0 ? View.INVISIBLE : View.VISIBLE);
            nextButton.setVisibility((position >= lastIndex && (!isPagingEnabled || isLastPage)) ? View.INVISIBLE : View.VISIBLE);
        }

        // Recents are kept for one_ui and stream logins only, capped by the live_limit preference
        // (default 20); a failure here does not stop playback.
        if (sessionHolder.getLoginType().equals("one_ui") || sessionHolder.getLoginType().equals("stream")) {
            try {
                databaseHelper.addToRecent("recent_live", ApiConfig.liveItems.get(ApiConfig.position),
                        ((SharedPreferences) sessionHolder.second).getInt("live_limit", 20));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the data source object from an HTTP data source config. shouldUpdate true attaches bandwidthMeter,
     * and false leaves config.t null. Each call also installs the shared static cookieManager as
     * the default CookieHandler.
     */
    public final DefaultDataSource.Factory buildGridMath(boolean shouldUpdate) {
        final DefaultBandwidthMeter bandwidthMeters = shouldUpdate ? bandwidthMeter : null;
        CookieHandler.setDefault(cookieManager);

        final DefaultHttpDataSource.Factory config = new DefaultHttpDataSource.Factory();
        // An empty session user agent falls back to f0_2.I(this).
        config.setUserAgent(sessionHolder.getAgentName().isEmpty() ?
                f0_2.I(this) :  sessionHolder.getAgentName());
        config.setTransferListener(bandwidthMeters);
        config.setAllowCrossProtocolRedirects(true);
        config.setKeepPostFor302Redirects(true);
        return new DefaultDataSource.Factory(this, config);
    }

    /**
     * Turns arrow and channel keys into zaps when the controller is not in use. On TV the handled
     * keys are left/right, up/down and channel up/down; elsewhere they are up/down and channel
     * keys. Any other key goes to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();

        final boolean isVertical = keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
        final boolean isHorizontal = keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;

        final boolean isTVKey = isTv && isVertical;

        // Example: on a phone, DPAD_LEFT fails every test and goes to the default dispatch, while
        // DPAD_DOWN continues.
        if (!(isTv ? isHorizontal : isVertical) && keyCode != KeyEvent.KEYCODE_CHANNEL_UP
                && keyCode != KeyEvent.KEYCODE_CHANNEL_DOWN && !isTVKey) {
            return super.dispatchKeyEvent(event);
        }

        // Consume key UP
        if (event.getAction() == KeyEvent.ACTION_UP && keyConsumed) {
            // Swallows the UP that follows a zap DOWN; this also covers the first UP after
            // recreate(), because onCreate seeds keyConsumed.
            keyConsumed = false;
            return true;
        }

        // First key DOWN
        if (event.getAction() == KeyEvent.ACTION_DOWN && player != null) {
            PlayerView pv = this.playerView;
            if (pv != null && !this.isLocked) {
                // The zap runs only when the controller is not fully visible and the screen is
                // not locked. Otherwise the key reaches the default dispatch.
                if (!pv.isControllerFullyVisible()) {
                    keyConsumed = true;

                    // Only the first DOWN acts; key repeats are swallowed, so holding a key
                    // changes channel once.
                    if (event.getRepeatCount() == 0) {
                        // On TV, up/down never zaps: it calls playerView.i() and returns.
                        if (isTVKey) {
                            playerView.i();
                            return true;
                        }

                        if (isTv) {
                            hideControllerAfterZap = true;
                        }

                        // DPAD_DOWN, DPAD_RIGHT and CHANNEL_UP go forward; DPAD_UP, DPAD_LEFT and
                        // CHANNEL_DOWN go back.
                        if (keyCode != KeyEvent.KEYCODE_DPAD_UP && keyCode != KeyEvent.KEYCODE_CHANNEL_DOWN
                                && keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
                            nextChannel();
                            return true;
                        }
                        previousChannel();
                    }

                    return true;
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Needs a positive audio session id; 0 or below leaves the current enhancer as it is. The old
     * enhancer is released before a new one is made, and a failure leaves loudnessEnhancer null.
     */
    public final void setLoudness(int audioSessionId) {
        try {
            if (audioSessionId <= 0) {
                return;
            }
            if (loudnessEnhancer != null) {
                loudnessEnhancer.release();
            }
            loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
            setAudioEffectSession(true);
        } catch (Exception e) {
            loudnessEnhancer = null;
        }
    }

    /**
     * Announces the player's audio session to audio-effect apps through a broadcast. Only the open
     * intent carries the movie content type, and a failed send is ignored.
     */
    public final void setAudioEffectSession(boolean active) {
        final Intent intent = new Intent(active ? AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION : AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, ((j0_2) player).X0());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, this.getPackageName());
        if (active) {
            intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MOVIE);
        }
        try {
            sendBroadcast(intent);
        } catch (final Exception ex) {
        }
    }

    /**
     * Shows video and audio details only while playing with a known video format (getVideoFormat);
     * otherwise a wait toast appears and nothing opens. Showing hides the controller and pads the
     * video 100px, the same way the channel list does.
     */
    public final void showMediaInfo(boolean show) {
        if (show) {
            if (player == null) {
                return;
            }
            boolean isPlaying = ((j0_2) player).l();
            j0_2 playerImpl = (j0_2) player;
            playerImpl.A1();
            if (!isPlaying || playerImpl.getVideoFormat() == null) {
                Toasty.makeText(this, true, getString(R.string.please_wait_a_minute), 0);
                return;
            }

            playerView.setUseController(false);
            playerView.setControllerAutoShow(false);
            playerView.d();
            playerView.setPadding(100, 100, 100, 100);
            isMediaInfoShown = true;
            findViewById(R.id.ll_media).setVisibility(View.VISIBLE);
            findViewById(R.id.vw_close).setVisibility(View.VISIBLE);
            findViewById(R.id.vw_close).setOnClickListener(new ClickHandler(this, 21));
            findViewById(R.id.back_player_info).setOnClickListener(new ClickHandler(this, 22));

            if (isTv) {
                findViewById(R.id.back_player_info).requestFocus();
            }

            String textVideo = AppHelper.getVideoInfo(player, true);
            ((TextView) findViewById(R.id.text_info_video)).setText(textVideo);
            String textAudio = AppHelper.getAudioInfo(player);
            ((TextView) findViewById(R.id.text_info_audio)).setText(textAudio);
        } else { // hide
            playerView.setUseController(true);
            playerView.setControllerAutoShow(true);
            playerView.i();
            playerView.setPadding(0, 0, 0, 0);
            isMediaInfoShown = false;
            findViewById(R.id.vw_close).setVisibility(View.GONE);
            findViewById(R.id.ll_media).setVisibility(View.GONE);
        }
    }

    /**
     * Moves forward and recreates the screen. At the last item it loads another page when paging
     * allows, and otherwise wraps to 0. For example, 10 items at position 9 with no paging go to
     * position 0.
     */
    public final void nextChannel() {
        if (validateChannels()) return;

        int lastIndex = ApiConfig.liveItems.size() - 1;
        int position = ApiConfig.position;
        if (position < lastIndex) {
            ApiConfig.position = ++position;
            recreate();
        } else if (isPagingEnabled && !isLastPage) {
            // The position does not move here; HideControllerRunnable 2 runs once the page load
            // finishes.
            loadNextPage(new HideControllerRunnable(this, 2));
        } else {
            ApiConfig.position = 0;
            recreate();
        }
    }

    /**
     * Moves back and recreates, wrapping from 0 to the last index. Unlike nextChannel, it never
     * loads a page.
     */
    public final void previousChannel() {
        if (validateChannels()) return;

        int position = ApiConfig.position;
        if (position > 0) {
            ApiConfig.position = --position;
        } else {
            ApiConfig.position = ApiConfig.liveItems.size() - 1;
        }
        recreate();
    }

    /**
     * Disabling also removes click and focus, so D-pad focus skips the dimmed button.
     */
    public final void setEpgEnabled(final boolean enabled) {
        final View epgView = findViewById(R.id.ll_player_epg_guide);
        if (epgView == null) {
            return;
        }

        epgView.setEnabled(enabled);
        epgView.setClickable(enabled);
        epgView.setFocusable(enabled);
        epgView.setAlpha(enabled ? 1f : 0.35f);
    }

    /**
     * The lock state drives the icon, its accessibility text, the overlay, the controller and the
     * overlay content, in that order. Unlocking also cancels the pending hideControllerRunnable.
     */
    public final void setLocked(boolean lock) {
        isLocked = lock;

        if (lockButton != null) {
            lockButton.setImageResource(lock ? R.drawable.ic_lock : R.drawable.ic_unlock);
            lockButton.setContentDescription(getString(lock ? R.string.unlock : R.string.lock_player));
        }

        if (lockOverlay != null) {
            if (lock) {
                lockOverlay.setVisibility(View.VISIBLE);
            } else {
                lockOverlay.setVisibility(View.GONE);
                lockOverlay.removeCallbacks(hideControllerRunnable);
            }
        }

        if (playerView != null) {
            playerView.setUseController(!lock);
            playerView.setControllerAutoShow(!lock);
            if (lock) {
                playerView.d();
            } else {
                playerView.i();
            }
        }

        if (lock) {
            showLockOverlay();
        } else {
            hideLockOverlay();
        }
    }

    /**
     * Resets any running animation and shows the unlock content at full size and opacity. It
     * focuses the unlock button and posts hideControllerRunnable 3 seconds later, removing an
     * earlier post first.
     */
    public final void showLockOverlay() {
        if (lockOverlay == null || lockContent == null) {
            return;
        }

        lockContent.animate().cancel();
        lockContent.setAlpha(1f);
        lockContent.setScaleX(1f);
        lockContent.setScaleY(1f);
        lockContent.setVisibility(View.VISIBLE);

        if (unlockButton != null) {
            unlockButton.requestFocus();
        }

        lockOverlay.removeCallbacks(hideControllerRunnable);
        lockOverlay.postDelayed(hideControllerRunnable, 3_000);
    }

    /**
     * Closes the channel list first. Media info closes only when the list is not open, so each
     * call closes one overlay.
     */
    public final void handleBack() {
        if (isChannelListShown) {
            showChannelList(false);
            return;
        }

        if (isMediaInfoShown) {
            showMediaInfo(false);
        }
    }

    /**
     * Leaves the content INVISIBLE rather than GONE, with alpha 0 and scale 1, so showLockOverlay
     * starts again from a known state.
     */
    public final void hideLockOverlay() {
        if (lockOverlay == null || lockContent == null) {
            return;
        }

        lockOverlay.removeCallbacks(hideControllerRunnable);
        lockContent.animate().cancel();
        lockContent.setScaleX(1f);
        lockContent.setScaleY(1f);
        lockContent.setAlpha(0f);
        lockContent.setVisibility(View.INVISIBLE);

        if (unlockButton != null) {
            unlockButton.clearFocus();
        }
    }

    /**
     * With the return_player extra, a player with a null t0.f, not idle, and a valid position is
     * parked instead of released. The effect session, media session and enhancer are released, and
     * the listener is removed. player becomes null, so onDestroy leaves the parked player running.
     */
    public final void closeWithReturn() {
        if (isFinishing()) {
            return;
        }

        final Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("return_player", false) && player != null) {
            j0_2 playerImpl = (j0_2) player;
            playerImpl.A1();
            if (playerImpl.getPlayerError() == null && ((j0_2) player).e() != Player.STATE_IDLE && !ApiConfig.liveItems.isEmpty() && ApiConfig.position >= 0 && ApiConfig.position < ApiConfig.liveItems.size()) {
                setAudioEffectSession(false);
                if (mediaSession != null) {
                    mediaSession.release();
                    mediaSession = null;
                }
                if (loudnessEnhancer != null) {
                    loudnessEnhancer.release();
                    loudnessEnhancer = null;
                }

                ((j0_2) player).R(activityHolder);
                // release previous player from memory.
                if (previousPlayer != null && previousPlayer != player) {
                    ((j0_2) previousPlayer).j1();
                }

                // Only one player is parked at a time: an earlier, different previousPlayer was
                // released just above.
                previousPlayer = player;
                previousStreamId = ApiConfig.liveItems.get(ApiConfig.position).id;

                player = null;
            }
        }

        finish();
    }

    /**
     * Hold the parked player and its stream id after closeWithReturn.
     */
    public static ExoPlayer previousPlayer;
    public static String previousStreamId;

    /**
     * Builds single-choice dialogs from the player's current tracks. The audio dialog lists each
     * track of each audio group. The video dialog lists "Auto" first, then every video track, and
     * both check the currently selected entry.
     */
    public final void showTrackSelector(boolean isAudio) {
        if (player == null) return;

        if (isAudio) { // audio
            LivePlayerListener liveListener = new LivePlayerListener(this);
            Tracks tracks = ((j0_2) player).h0();
            List<Tracks.Group> audioGroups = new ArrayList<>();
            Iterator<Tracks.Group> groupIterator = tracks.getGroups().iterator();
            while (groupIterator.hasNext()) {
                Tracks.Group group = groupIterator.next();
                // Only audio groups are collected, so the group indices stored later count within
                // this filtered list, not within all of the player's groups.
                if (group.getType() == C.TRACK_TYPE_AUDIO) {
                    audioGroups.add(group);
                }
            }

            if (audioGroups.isEmpty()) {
                Toast.makeText(this, "No audio tracks available", Toast.LENGTH_SHORT).show();
                return;
            }

            i_2 builder = new i_2(this);
            builder.setTitle("Select Audio Track");

            List<String> trackNames = new ArrayList<>();
            List<Pair<Integer, Integer>> trackIndices = new ArrayList<>();
            // -1 leaves nothing checked when no audio track is selected.
            int checkedItem = -1;

            for (int groupIndex = 0; groupIndex < audioGroups.size(); groupIndex++) {
                Tracks.Group group = audioGroups.get(groupIndex);
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    Format format = group.getTrackFormat(trackIndex);
                    String name;
                    if (format == null) {
                        name = getString(R.string.track_unknown);
                    } else {
                        StringBuilder trackName = new StringBuilder();
                        // Use label if available, fallback to language
                        if (format.label != null) {
                            trackName.append(format.label);
                        } else if (format.language != null) {
                            try {
                                // A label wins; otherwise the language code is trimmed and shown
                                // by its display name in the default locale. An invalid code falls
                                // back to the raw code.
                                Locale locale = new Locale.Builder().setLanguage(format.language.trim()).build();
                                String lang = locale.getDisplayLanguage();
                                if (!lang.isEmpty()) trackName.append(lang);
                            } catch (IllegalArgumentException | IllformedLocaleException e) { // Handle invalid language codes
                                trackName.append(format.language);
                            }
                        }
                        // -1 marks an unknown value and is skipped. A 2-channel, 48000 Hz track
                        // adds " (2ch) 48kHz"; 44100 Hz shows 44kHz because of integer division.
                        if (format.channelCount != -1) { // Channels
                            trackName.append(" (").append(format.channelCount).append("ch)");
                        }
                        if (format.sampleRate != -1) { // Sample rate
                            trackName.append(" ").append(format.sampleRate / 1000).append("kHz");
                        }
                        name = AppHelper.getBuilderTextOrDefault(trackName, getString(R.string.track_unknown));
                    }
                    trackNames.add(name);
                    // The listener gets (group, track) pairs in the same order as the names, so a
                    // dialog position maps back to a track.
                    trackIndices.add(new Pair<>(groupIndex, trackIndex)); // Store both group and track index
                    if (group.isTrackSelected(trackIndex)) {
                        checkedItem = trackIndices.size() - 1;
                    }
                }
            }

            CharSequence[] items = trackNames.toArray(new String[0]);
            OptionClickListener clickListener = new OptionClickListener(2, trackIndices, liveListener);
            // Single-choice list with the current track checked
            j.e_2 params = builder.a;
            params.m = items;
            params.o = clickListener;
            params.r = checkedItem;
            params.q = true;
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.create().show();
        } else { // video
            LivePlayerListener liveListener = new LivePlayerListener(this);
            Tracks tracks = ((j0_2) player).h0();
            List<String> qualities = new ArrayList<>();
            // Position 0 is always "Auto", and it stays checked when no video track is selected.
            qualities.add(getString(R.string.track_auto));
            Iterator<Tracks.Group> groupIterator = tracks.getGroups().iterator();
            int selectedIndex = 0;

            while (groupIterator.hasNext()) {
                Tracks.Group group = groupIterator.next();
                if (group.getType() == C.TRACK_TYPE_VIDEO) {
                    for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                        Format format = group.getTrackFormat(trackIndex);

                        String qualityString;
                        if (format == null) {
                            qualityString = getString(R.string.track_unknown_quality);
                        } else {
                            int bitrate = format.bitrate;
                            float frameRate = format.frameRate;
                            StringBuilder qualityBuilder = new StringBuilder();
                            if (format.height != -1) { // Resolution
                                qualityBuilder.append(format.height).append("p");
                            }
                            // The frame rate is truncated, so 29.97 shows as 29fps. A 1080-line
                            // track at 30fps and 5000000 bps reads "1080p @ 30fps - 5.00 Mbps".
                            if (frameRate != -1.0f) { // Frame Rate
                                qualityBuilder.append(" @ ").append((int) frameRate).append("fps");
                            }
                            if (bitrate != -1) { // Bitrate
                                qualityBuilder.append(" - ").append(String.format(Locale.US, "%.2f Mbps", bitrate / 1_000_000f));
                            }
                            qualityString = AppHelper.getBuilderTextOrDefault(qualityBuilder, getString(R.string.track_unknown_quality));
                        }
                        qualities.add(qualityString);

                        if (group.isTrackSelected(trackIndex)) {
                            selectedIndex = qualities.size() - 1;
                        }
                    }
                }
            }
            Pair<List<String>, Integer> videoTrackInfo = new Pair<>(qualities, selectedIndex);
            i_2 videoBuilder = new i_2(this).setTitle(getString(R.string.select_video_track));
            CharSequence[] items = videoTrackInfo.first.toArray(new CharSequence[0]);
            int checkedItem = videoTrackInfo.second;
            // The video listener receives only the dialog position; unlike the audio dialog, no
            // index pairs are stored.
            DialogActionListener clickListener = new DialogActionListener(liveListener, 3);
            // Single-choice list with the current track checked
            j.e_2 params = videoBuilder.a;
            params.m = items;
            params.o = clickListener;
            params.r = checkedItem;
            params.q = true;

            videoBuilder.setNegativeButton(android.R.string.cancel, null).create().show();
        }
    }

    /**
     * Does nothing while finishing. Each flag shows or removes one button, and only the captions
     * flag also sets the captions icon.
     */
    public final void setCaptionsVisible(boolean captionsVisible, boolean isVideoTrack, boolean isAudioTrack) {
        if (isFinishing()) return;

        if (captionsVisible) {
            subtitleButton.setImageResource(R.drawable.ic_closed_captioning);
        }

        subtitleButton.setVisibility(captionsVisible ? View.VISIBLE : View.GONE);
        videoTracksButton.setVisibility(isVideoTrack ? View.VISIBLE : View.GONE);
        audioTracksButton.setVisibility(isAudioTrack ? View.VISIBLE : View.GONE);
    }

    public final void updateClock() {
        if (clockView == null) return;

        // The 12-hour pattern is used only when a session exists and reports it; otherwise the
        // clock is 24-hour.
        String pattern = sessionHolder != null && !sessionHolder.isTimeFormat() ?
                "hh:mm a" : "HH:mm";

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        clockView.setText(sdf.format(new Date()));
    }

    /**
     * Reads the height of the current video format, or 0 without a player or format. It also
     * refreshes the clock on every call, even without a resolution view.
     */
    public final void updateResolution() {
        if (resolutionView != null) {
            String quality = "--";
            int height = 0;

            if (player != null) {
                j0_2 playerImpl = (j0_2) player;
                playerImpl.A1();
                if (playerImpl.getVideoFormat() != null) {
                    playerImpl.A1();
                    height = playerImpl.getVideoFormat().height;
                }
            }

            // The first matching threshold wins: 1080 gives FHD, 1440 gives 2K, 576 gives "576p",
            // and 0 keeps "--".
            if (height >= 2160)
                quality = "4K";
            else if (height >= 1440)
                quality = "2K";
            else if (height >= 1080)
                quality = "FHD";
            else if (height >= 720)
                quality = "HD";
            else if (height > 0)
                quality = height + "p";

            resolutionView.setText(quality);
        }
        updateClock();
    }

    /**
     * Saves the zap flag so the recreated instance starts with the controller hidden.
     */
    @Override public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("hide_controller_after_zap", hideControllerAfterZap);
    }

    /**
     * Without a player every key goes to the default handling.
     */
    @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {

        if (player == null) return super.onKeyDown(keyCode, event);

        // While locked, back unlocks and volume keys still work; every other key is swallowed.
        if (isLocked) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                setLocked(false);
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
                    keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                adjustVolume(keyCode == KeyEvent.KEYCODE_VOLUME_UP, event.getRepeatCount() == 0);
                return true;
            }
            return true;
        }

        // KEYCODE_UNKNOWN is passed on before any of the branches below can run.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            return super.onKeyDown(keyCode, event);
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLocked) {
                setLocked(false);
                return true;
            }

            // Back closes an open overlay first. Off TV it then closes the screen. On TV with
            // play-when-ready set, a pending controller show takes one back press first.
            if (isMediaInfoShown || isChannelListShown) {
                handleBack();
                return true;
            }

            if (!DeviceUtils.isTvBox(this)) {
                closeWithReturn();
                return true;
            }

            if (player != null && ((j0_2) player).j0()) {
                if (pendingControllerShow) {
                    playerView.d();
                    pendingControllerShow = false;
                    return true;
                }
                closeWithReturn();
                return true;
            } else {
                closeWithReturn();
                return true;
            }

        } else if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            // togglePlayPause is reached only when player is non-null, which the check at the top
            // of this method ensures.
            togglePlayPause();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
            // Media next and previous change channel and also pass the key on to the default
            // handling.
            nextChannel();
            return super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
            previousChannel();
            return super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_SPACE || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_BUTTON_A || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                || keyCode == KeyEvent.KEYCODE_BUTTON_START || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Confirm keys fall through to the final return true, so they are consumed even while
            // isKeyHeld blocks the toggle.
            if (!isKeyHeld) {
                togglePlayPause();
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            adjustVolume(keyCode == KeyEvent.KEYCODE_VOLUME_UP, event.getRepeatCount() == 0);
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            // Media play and pause set the state directly; BUTTON_SELECT toggles it.
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                ((j0_2) player).W(true);
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                ((j0_2) player).W(false);
            } else {
                togglePlayPause();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Back and volume-down releases schedule the volume indicator to hide after 800 ms.
     */
    @Override public final boolean onKeyUp(int keyCode, KeyEvent event) {
        CustomPlayerView pv = this.playerView;
        if (pv == null) {
            return super.onKeyUp(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            pv.postDelayed(pv.volumeHideRunnable, 800);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Cancels a pending indicator hide first, then schedules a new one 800 ms after the change.
     * The sound flag is honoured only with an enhancer and on the first press of a key. Volume up
     * when both VolumeHelper.getVolume readings are equal takes the boost path; anything else
     * changes the system volume.
     */
    public final void adjustVolume(boolean up, boolean playSound) {
        playerView.removeCallbacks(playerView.volumeHideRunnable);
        final int volumeBefore = VolumeHelper.getVolume(this, false, audioManager);
        final int currentVolume = VolumeHelper.getVolume(this, true, audioManager);
        // The indicator icon depends on whether the reading before the change was nonzero.
        final boolean adjusted = volumeBefore != 0;
        playSound = loudnessEnhancer != null && playSound;

        if (volumeBefore == currentVolume && up) {
            VolumeHelper.boostVolume(playerView, loudnessEnhancer, up, playSound, currentVolume);
        } else {
            VolumeHelper.changeVolume(this, audioManager, playerView, up, volumeBefore);
        }

        playerView.setIconVolume(adjusted);
        playerView.setHighlight(false);
        playerView.postDelayed(playerView.volumeHideRunnable, 800);
    }

    /**
     * Assumes a non-null player; j0() is the play-when-ready state that W sets.
     */
    public final void togglePlayPause() {
        if (((j0_2) player).j0()) {
            ((j0_2) player).W(false);
        } else {
            ((j0_2) player).W(true);
        }
    }

    @Override public final void onStart() {
        super.onStart();
        mainHandler.removeCallbacks(hideRunnable);
        mainHandler.post(hideRunnable);
    }

    /**
     * Playback pauses whenever the screen stops, and onRestart resumes it.
     */
    @Override public final void onStop() {
        super.onStop();
        setPlayWhenReady(false);
        mainHandler.removeCallbacks(hideRunnable);
    }

    /**
     * In multi-window or picture-in-picture mode playback keeps running; otherwise
     * setPlayWhenReady(false) runs.
     */
    @Override public final void onPause() {
        super.onPause();

        final boolean isMultiWindowMode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isMultiWindowMode = isInMultiWindowMode() || isInPictureInPictureMode();
        } else {
            isMultiWindowMode = false;
        }

        if (!isMultiWindowMode) {
            setPlayWhenReady(false);
        }
    }

    @Override public final void onResume() {
        super.onResume();
        setPlayWhenReady(true);
    }

    @Override public final void onRestart() {
        super.onRestart();
        setPlayWhenReady(true);
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // A null player with a live view means the player was parked by closeWithReturn, so the
        // view is detached and the player is not released.
        if (playerView != null && player == null) {
            playerView.setPlayer(null);
        }
        if (hideTimer != null) hideTimer.cancel();
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        // The audio-effect close must come before the player is released, because it reads the
        // player's audio session.
        if (player != null) {
            setAudioEffectSession(false);
            ((j0_2) player).R(activityHolder);
            ((j0_2) player).j1();
            player = null;
        }
        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }
        if (loudnessEnhancer != null) {
            loudnessEnhancer.release();
            loudnessEnhancer = null;
        }
    }

    /**
     * Leaving the app while play-when-ready is set enters picture-in-picture automatically where
     * supported.
     */
    @Override public final void onUserLeaveHint() {
        super.onUserLeaveHint();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported() && player != null && ((j0_2) player).j0()) {
            enterPip();
        }
    }

    /**
     * The controller is off in picture-in-picture and comes back on exit.
     */
    @Override public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        isInPip = isInPictureInPictureMode;
        if (playerView == null) return;

        if (isInPictureInPictureMode) {
            playerView.setUseController(false);
            playerView.setControllerAutoShow(false);
            playerView.d();
        } else {
            playerView.setUseController(true);
            playerView.setControllerAutoShow(true);
            playerView.i();
        }
    }

    /**
     * Needs API 26 and the device's picture-in-picture feature.
     */
    public final boolean isPipSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);

    }

    /**
     * Checks device support, then the app-op. When the user has turned picture-in-picture off for
     * this app, it opens that setting screen and returns without entering. It also needs a player
     * and view, unlocks if locked, and enters only when not already in picture-in-picture.
     */
    public final void enterPip() {
        if (!isPipSupported()) {
            Toasty.makeText(this, true, "PiP not supported or Player not ready", 0);
            return;
        }

        boolean isPipAllowed = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService("appops");
            int res;
            if (Build.VERSION.SDK_INT >= 29) {
                // This is the newer, recommended method for API 29+.
                res = appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), getPackageName());
            } else {
                // This is the older method, deprecated in API 29.
                @SuppressWarnings("deprecation") int rawRes = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), getPackageName());
                res = rawRes;
            }
            isPipAllowed = (res == AppOpsManager.MODE_ALLOWED);
        }

        if (!isPipAllowed) {
            // PiP permission is denied or not granted, prompt the user to enable it
            final Intent settings = new Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS, Uri.fromParts("package", getPackageName(), null));
            if (settings.resolveActivity(getPackageManager()) != null) {
                startActivity(settings);
            }
            return;
        }

        boolean ready = player != null && playerView != null;
        if (!ready) {
            Toasty.makeText(this, true, "Player not ready", 0);
            return;
        }

        if (isLocked) setLocked(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isInPictureInPictureMode()) {
            playerView.setControllerAutoShow(false);
            playerView.d();

            // Set SurfaceView fixed size to match video frame dimensions
            final j0_2 playerImpl = (j0_2) player;
            playerImpl.A1();
            final Format format = playerImpl.getVideoFormat();
            final int videoHeight = format  == null ?
                    -1 : format.height;
            final int videoWidth = format  == null ?
                    -1 : format.width;

            // Fixing the SurfaceView to the video size happens only for a SurfaceView and a known
            // width and height.
            final View videoSurface = playerView.getVideoSurfaceView();
            if (videoSurface instanceof SurfaceView) {
                final SurfaceView surfaceView = (SurfaceView) videoSurface;
                if (videoWidth > 0 && videoHeight > 0) {
                    surfaceView.getHolder().setFixedSize(videoWidth, videoHeight);
                }
            }

            // Keep the PiP aspect ratio within 2.39:1 and its inverse
            final Rational maxRatio = new Rational(239, 100); // 2.39:1 max
            final Rational minRatio = new Rational(100, 239); // Inverse for min
            // The ratio is clamped to the allowed range: 3:1 becomes 239:100, and 1:3 becomes
            // 100:239.
            Rational dynamicRatio = AppHelper.getAspectRatio(format);

            // Apply min/max clamping
            if (dynamicRatio.floatValue() > maxRatio.floatValue()) {
                dynamicRatio = maxRatio;
            } else if (dynamicRatio.floatValue() < minRatio.floatValue()) {
                dynamicRatio = minRatio;
            }

            PictureInPictureParams params = new PictureInPictureParams.Builder().setAspectRatio(dynamicRatio).build();
            enterPictureInPictureMode(params);
        }
    }

    /**
     * Back from the screen opened through resultLauncher (the multi-screen view, whose players may
     * have taken the stream's connection): the current channel is loaded again.
     */
    public final void handleActivityResult() {
        if (player != null && !isFinishing()) {
            loadChannel();
        }
    }

    /**
     * Does nothing without a player, and a thrown exception is swallowed, so lifecycle callbacks
     * can call it at any time.
     */
    public final void setPlayWhenReady(boolean playWhenReady) {
        try {
            if (player == null) return;

            ((j0_2) player).W(playWhenReady);
        } catch (Exception e) {
        }
    }
}
