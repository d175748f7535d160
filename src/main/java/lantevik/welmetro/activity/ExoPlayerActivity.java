/*
 * The full-screen landscape player for everything that is not a live channel. The player_type
 * extra says what it plays: "movie" (from DetailsMovieActivity, with stream_id), "episodes" (the
 * episode list and index that SeriesPlaybackCallback leaves in ApiConfig, shown in a panel to
 * switch episodes), "single" (a catch-up programme, with catchup_duration_ms, where playback stops
 * at the programme's end) and "download" (a downloaded file); all but episodes come with
 * video_name and video_url. Movies and episodes resume where they were left and keep their
 * position in movie_seek and epi_seek (updateProgress), which the library and the episode list
 * show. The header and the episode panel follow the player's controls (PlayerControlsListener);
 * the controls can be locked, and the player can go to picture-in-picture, whose window has a
 * play/pause button (PlaybackReceiver). After a playback error
 * ActivityHolder shows the reconnect overlay and has retryPlayback run, which fades the overlay
 * (DispatchRunnable 27) and reconnects. While a Cast session is on, the video plays on the
 * receiver (loadRemoteMedia, driven by the CallbackHandler session listener).
 */
package lantevik.welmetro.activity;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.SimpleExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.nemosofts.b_2;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.homeplayer.pro.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collections;

import app.callback.CallbackHandler;
import app.config.AppHelper;
import app.handlers.ActivityHolder;
import app.handlers.PlatformApiHelper;
import app.handlers.PlayerActionRunnable;
import app.handlers.PlayerControlsListener;
import app.model.Episode;
import app.player.PlayerEngine;
import app.player.tasks.DispatchRunnable;
import app.session.SessionHolder;
import app.ui.MultiTypeAdapter2;
import config.ApiConfig;
import e.p_2;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import lantevik.welmetro.utils.player.CustomPlayerView;
import media.PlayerUtils;
import tasks.PlaybackReceiver;
import utils.ActivityUtils;

public class ExoPlayerActivity extends b_2 implements View.OnClickListener {

    /** Process-wide cookie store of the streams, limited to cookies from the server that set them. */
    public static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /** Milliseconds between two saves of the playback position. */
    public static final long PROGRESS_INTERVAL_MS = 5000;

    public boolean isTvBox;
    /** The player_type extra: movie, episodes, single or download. */
    public String playType;
    public String videoName;
    public String videoUrl;
    /** The movie's stream id; with the title it keys the movie's saved position. */
    public String streamId;
    /** The length of a catch-up programme, where playback stops; 0 for none. */
    public long catchupDurationMs;
    /** The seekKey of what loadMedia last started: its position is saved under it. */
    public String[] loadedKey;

    public SessionHolder sessionHolder;
    public DatabaseHelper databaseHelper;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PlayerEngine player;
    public CustomPlayerView playerView;
    public ActivityHolder activityHolder;
    public PlayerControlsListener controlsListener;
    public final PlayerActionRunnable progressRunnable = new PlayerActionRunnable(this, 0);

    public View headerView;
    public TextView titleView;
    public RecyclerView episodesView;
    public MultiTypeAdapter2 episodeAdapter;
    public ProgressBar progressBar;
    /** Shown after a playback error until the player reconnects. */
    public View overlayView;
    public View unlockButton;

    /** Set by PlayerControlsListener: the controls are shown, and the controller reports itself fully shown. */
    public boolean controlsVisible;
    public boolean controllerShown;
    /** The lock hides the controls and ignores taps until it is undone. */
    public boolean controlsLocked = false;
    /** Set in picture-in-picture, where the header and panel stay away. */
    public boolean controlsHidden = false;

    /** The play/pause button of the picture-in-picture window, registered while the window is up. */
    public PlaybackReceiver playbackReceiver;

    /** The cast session whose receiver plays the video, or null. */
    public CastSession castSession;
    public CastContext castContext;
    public CallbackHandler castListener;

    @Override
    public final int M() {
        return R.layout.activity_player;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        p_2.a(this);
        ActivityUtils.hideSystemUi(this);
        ActivityUtils.keepScreenOn(this);
        ActivityUtils.prepareCutout(this);
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        isTvBox = DeviceUtils.isTvBox(this);
        playType = getIntent().getStringExtra("player_type");
        videoName = getIntent().getStringExtra("video_name");
        videoUrl = getIntent().getStringExtra("video_url");
        streamId = getIntent().getStringExtra("stream_id");
        catchupDurationMs = getIntent().getLongExtra("catchup_duration_ms", 0);

        sessionHolder = new SessionHolder(this, 5);
        databaseHelper = new DatabaseHelper(this);

        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setUserAgent(sessionHolder.getAgentName().isEmpty() ? z1.f0_2.I(this) : sessionHolder.getAgentName())
                .setAllowCrossProtocolRedirects(true)
                .setKeepPostFor302Redirects(true);
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this, PlayerUtils.createRenderersFactory(this, sessionHolder.isHardwareDecoding()))
                .setTrackSelector(PlayerUtils.createTrackSelector(this))
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(this, http), PlayerUtils.createExtractorsFactory()));
        player = new PlayerEngine(builder);
        player.M(new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build(), true);
        player.p1(true);
        activityHolder = new ActivityHolder(this, 0);
        player.addListener(activityHolder);

        headerView = findViewById(R.id.ll_player_header);
        titleView = findViewById(R.id.tv_player_title);
        progressBar = findViewById(R.id.pb_player);
        overlayView = findViewById(R.id.ll_player_overlay);
        unlockButton = findViewById(R.id.btn_unlock_player);

        playerView = findViewById(R.id.nSoftsPlayerView);
        playerView.setPlayer(player);
        playerView.setUseController(true);
        playerView.setControllerAutoShow(true);
        controlsListener = new PlayerControlsListener(this);
        playerView.setControllerVisibilityListener(controlsListener);
        PlayerUtils.applyPlayerViewSettings(this, playerView);

        findViewById(R.id.iv_back_player).setOnClickListener(this);
        findViewById(R.id.iv_player_lock).setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        View pipButton = findViewById(R.id.iv_player_pip);
        if (isPipSupported()) {
            pipButton.setOnClickListener(this);
        } else {
            pipButton.setVisibility(View.GONE);
        }
        if (isTvBox) {
            findViewById(R.id.iv_back_player).setVisibility(View.GONE);
            findViewById(R.id.iv_player_lock).setVisibility(View.GONE);
        }

        episodesView = findViewById(R.id.rv_episodes);
        if ("episodes".equals(playType)) {
            episodesView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            episodeAdapter = new MultiTypeAdapter2(this, ApiConfig.episodeList, controlsListener);
            episodeAdapter.selectedPosition = ApiConfig.episodePosition;
            episodesView.setAdapter(episodeAdapter);
            episodesView.scrollToPosition(ApiConfig.episodePosition);
        } else {
            episodesView.setVisibility(View.GONE);
        }

        if (((SharedPreferences) sessionHolder.second).getBoolean("ui_cast", true)) {
            MediaRouteButton castButton = findViewById(R.id.media_route_button);
            CastButtonFactory.setUpMediaRouteButton(this, castButton);
            castButton.setVisibility(View.VISIBLE);
            try {
                castContext = CastContext.getSharedInstance(this);
                castListener = new CallbackHandler(this, 0);
                castContext.getSessionManager().addSessionManagerListener(castListener, CastSession.class);
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                // Without Cast on the device, the video plays here only.
                castContext = null;
            }
        }

        loadMedia();
        handler.post(new PlayerActionRunnable(this, 1));
    }

    /** The saved-position table of what plays: movie_seek, epi_seek, or null when none is kept. */
    public final String seekTable() {
        if ("movie".equals(playType)) {
            return "movie_seek";
        }
        return "episodes".equals(playType) ? "epi_seek" : null;
    }

    /** The id and title that key the saved position. */
    public final String[] seekKey() {
        if ("episodes".equals(playType)) {
            Episode episode = currentEpisode();
            return episode == null ? null : new String[]{episode.id, episode.title};
        }
        return new String[]{streamId, videoName};
    }

    public final Episode currentEpisode() {
        if (ApiConfig.episodePosition < 0 || ApiConfig.episodePosition >= ApiConfig.episodeList.size()) {
            return null;
        }
        return (Episode) ApiConfig.episodeList.get(ApiConfig.episodePosition);
    }

    /** Starts what the player type names, from its saved position when there is one. */
    public final void loadMedia() {
        if ("episodes".equals(playType)) {
            Episode episode = currentEpisode();
            if (episode == null) {
                return;
            }
            videoName = episode.title;
            videoUrl = sessionHolder.encryptServerPath("series/" + sessionHolder.getUsername() + "/" + sessionHolder.getPassword()
                    + "/" + episode.id + "." + (episode.extension == null || episode.extension.isEmpty() ? "mp4" : episode.extension));
        }
        titleView.setText(videoName);
        if (videoUrl == null) {
            Toasty.makeText(this, true, getString(R.string.err_no_data_found), 0);
            return;
        }
        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(videoUrl));
        if (catchupDurationMs > 0) {
            item.setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder().setEndPositionMs(catchupDurationMs).build());
        }
        player.setMediaItem(item.build());
        String table = seekTable();
        String[] key = loadedKey = seekKey();
        if (table != null && key != null) {
            long saved = databaseHelper.getResumeMillis(table, key[0], key[1]);
            if (saved > 0 && databaseHelper.getResumePercent(table, key[0], key[1]) < 100) {
                player.seekTo(saved);
            }
        }
        player.a();
        player.W(castSession == null);
        if (castSession != null) {
            loadRemoteMedia();
        }
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, PROGRESS_INTERVAL_MS);
    }

    /** Plays the episode at ApiConfig.episodePosition, after the panel or the end of the last one picked it. */
    public final void refreshControls() {
        saveProgress();
        if (episodeAdapter != null) {
            episodeAdapter.selectedPosition = ApiConfig.episodePosition;
            episodeAdapter.notifyDataSetChanged();
        }
        loadMedia();
    }

    /** Saves the position of a movie or episode, then runs again PROGRESS_INTERVAL_MS later. */
    public final void updateProgress() {
        saveProgress();
        handler.removeCallbacks(progressRunnable);
        if (!isFinishing()) {
            handler.postDelayed(progressRunnable, PROGRESS_INTERVAL_MS);
        }
    }

    public final void saveProgress() {
        String table = seekTable();
        String[] key = loadedKey;
        long duration = player.getDuration();
        long position = player.getCurrentPosition();
        if (table == null || key == null || key[0] == null || key[1] == null || duration <= 0 || position <= 0) {
            return;
        }
        int percent = (int) Math.min(100, position * 100 / duration);
        String user = databaseHelper.getUserId();
        ContentValues values = new ContentValues();
        values.put("user_id", user);
        values.put("stream_id", key[0]);
        values.put("title", key[1]);
        values.put("seek", position);
        values.put("percent", percent);
        try {
            databaseHelper.db.delete(table, "user_id=? AND stream_id=? AND title=?", new String[]{user, key[0], key[1]});
            databaseHelper.db.insert(table, null, values);
        } catch (Exception e) {
        }
    }

    /** Shows the controls unless they are locked; with focusEpisodes the episode panel takes focus. */
    public final void showControls(boolean focusEpisodes) {
        if (controlsLocked || isInPip()) {
            return;
        }
        playerView.showController();
        if (focusEpisodes && episodeAdapter != null) {
            episodesView.requestFocus();
        }
    }

    public final void hideControls() {
        playerView.hideController();
    }

    /** Plays again from where the stream broke off. */
    public final void reconnect() {
        overlayView.setVisibility(View.GONE);
        overlayView.setAlpha(1f);
        long position = player.getCurrentPosition();
        player.a();
        if (position > 0) {
            player.seekTo(position);
        }
        player.W(castSession == null);
    }

    /** After a playback error: reconnect once the network is back, else try again later. */
    public final void retryPlayback() {
        if (NetworkUtils.isConnected(this)) {
            new DispatchRunnable(27, this, new PlayerActionRunnable(this, 3)).run();
        } else {
            handler.postDelayed(new app.welmetro.dispatch.DispatchRunnable(activityHolder, 21), ActivityHolder.RETRY_DELAY_MS);
        }
    }

    /** Hands what plays here to the cast receiver, from the current position. */
    public final void loadRemoteMedia() {
        if (castSession == null || videoUrl == null) {
            return;
        }
        RemoteMediaClient client = castSession.getRemoteMediaClient();
        if (client == null) {
            return;
        }
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, videoName == null ? "" : videoName);
        MediaInfo info = new MediaInfo.Builder(videoUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("video/*")
                .setMetadata(metadata)
                .build();
        client.load(new MediaLoadRequestData.Builder().setMediaInfo(info).setAutoplay(true)
                .setCurrentTime(Math.max(0, player.getCurrentPosition())).build());
    }

    /** Locks or unlocks the controls. */
    public final void setLocked(boolean locked) {
        controlsLocked = locked;
        unlockButton.setVisibility(locked ? View.VISIBLE : View.GONE);
        playerView.setUseController(!locked);
        handler.post(new PlayerActionRunnable(this, locked ? 2 : 1));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_player_lock) {
            setLocked(true);
        } else if (id == R.id.btn_unlock_player) {
            setLocked(false);
        } else if (id == R.id.iv_player_pip) {
            enterPip();
        } else {
            finish();
        }
    }

    public final boolean isPipSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    public final boolean isInPip() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode();
    }

    public final void enterPip() {
        if (!isPipSupported() || isInPip()) {
            return;
        }
        if (controlsLocked) {
            setLocked(false);
        }
        hideControls();
        Rational ratio = AppHelper.getAspectRatio(player.getVideoFormat());
        Rational max = new Rational(239, 100);
        Rational min = new Rational(100, 239);
        if (ratio.floatValue() > max.floatValue()) {
            ratio = max;
        } else if (ratio.floatValue() < min.floatValue()) {
            ratio = min;
        }
        PictureInPictureParams params = PlatformApiHelper.newPipParamsBuilder().setAspectRatio(ratio)
                .setActions(Collections.singletonList(playPauseAction())).build();
        PlatformApiHelper.enterPictureInPicture(this, params);
    }

    /** The window's button: pause while playing, play while paused. */
    public final RemoteAction playPauseAction() {
        boolean playing = player.l();
        PendingIntent intent = PendingIntent.getBroadcast(this, 0,
                new Intent(PlaybackReceiver.ACTION).setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        String label = playing ? "Pause" : "Play";
        return new RemoteAction(Icon.createWithResource(this, playing ? R.drawable.ic_pause : R.drawable.ic_play), label, label, intent);
    }

    public final void updatePipActions() {
        if (isInPip()) {
            setPictureInPictureParams(PlatformApiHelper.newPipParamsBuilder()
                    .setActions(Collections.singletonList(playPauseAction())).build());
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (player != null && player.j0()) {
            enterPip();
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        controlsHidden = isInPictureInPictureMode;
        playerView.setUseController(!isInPictureInPictureMode && !controlsLocked);
        if (isInPictureInPictureMode) {
            hideControls();
            playbackReceiver = new PlaybackReceiver(this);
            PlatformApiHelper.registerReceiverCompat(this, playbackReceiver, new IntentFilter(PlaybackReceiver.ACTION));
        } else if (playbackReceiver != null) {
            unregisterReceiver(playbackReceiver);
            playbackReceiver = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (controlsLocked) {
                setLocked(false);
            } else {
                finish();
            }
            return true;
        }
        if (controlsLocked) {
            return true;
        }
        if (!controlsVisible && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP)) {
            showControls(keyCode == KeyEvent.KEYCODE_DPAD_DOWN);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
            player.W(!player.l());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onStop() {
        super.onStop();
        saveProgress();
        if (castSession == null) {
            player.W(false);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        player.W(castSession == null);
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (playbackReceiver != null) {
            unregisterReceiver(playbackReceiver);
        }
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(castListener, CastSession.class);
        }
        player.R(activityHolder);
        player.j1();
        super.onDestroy();
    }
}
