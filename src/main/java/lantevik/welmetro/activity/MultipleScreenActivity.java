/*
 * Landscape multi-screen: up to four live channels playing side by side, in one of five layouts
 * (1 full screen, 2 side by side, 3 one above two, 4 a grid of four, 5 one large beside three).
 * The layout is the multi-screen setting ("screen_data"), or the one picked in the layout dialog
 * when the "is_screen" setting asks for it (MultipleScreenCallback). An empty screen shows a
 * button that opens the channel picker for it (openSetting): FilterActivity, or
 * FilterPlaylistActivity for a playlist login, which returns the picked stream_id to that
 * screen's StreamResultCallback. Tapping a playing screen gives it the sound (togglePanel), and a
 * long press offers to change or close its channel (showPlayerMenu). The first three players are
 * retried after an error through ScreenHolder.
 */
package lantevik.welmetro.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.c1;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;
import androidx.nemosofts.b_2;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.nemosofts.utils.PlayerAPI;

import com.homeplayer.pro.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import app.handlers.ActionRunnable;
import app.handlers.MultipleScreenCallback;
import app.handlers.MultipleScreenClickListener;
import app.handlers.PaddingInsetsListener;
import app.handlers.PlayerLongClickListener;
import app.handlers.ScreenHolder;
import app.handlers.StreamResultCallback;
import app.model.CategoryItem;
import app.nav.DialogHelper;
import app.session.SessionHolder;
import e.p_2;
import f2.o_2;
import lantevik.welmetro.utils.helper.LiveDataHelper;
import media.PlayerUtils;
import utils.ActivityUtils;

/**
 * Four players are built once in onCreate by createPlayer, all muted and sharing the session's
 * user agent and decoding setting, and their views and containers are kept as parallel fields for
 * screens 1 to 4. The layout choice, whether from the dialog callback or the posted
 * ActionRunnable, ends in applyScreenLayout, which places the containers by the measured size of
 * the screens area. A picked channel reaches one of playFirst to playFourth, which build the
 * stream address, start that screen and give it the sound when no screen has it. The channel
 * fields are what the long-press menu names, what closing clears and what the retries check.
 * onStop, onRestart and onDestroy pause, resume and release all four players together.
 */
public class MultipleScreenActivity extends b_2 {

    /** Process-wide cookie store of the streams, limited to cookies from the server that set them. */
    public static final CookieManager COOKIE_MANAGER = new CookieManager();

    static {
        // Runs once when the class loads, so the policy is in place before any screen installs the
        // store as the default handler.
        COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created in onCreate before any player is built, because createPlayer reads its agent name
     * and hardware decoding setting; its second field is read as the SharedPreferences of the
     * settings.
     */
    public SessionHolder sessionHolder;
    /** The layout shown, 1 to 5. */
    public int screenLayout = 5;
    /** The screen (1 to 4) whose player has the sound, 0 for none. */
    public int audioScreen = 0;

    /**
     * Its measured width and height are what applyScreenLayout divides into sixths, and both are 0
     * until the view has been laid out.
     */
    public View root;
    public FrameLayout containerOne, containerTwo, containerThree, containerFour;
    public PlayerView playerViewOne, playerViewTwo, playerViewThree, playerViewFour;
    /**
     * In the arrays built by applyScreenLayout, togglePanel and the lifecycle methods, index i
     * holds screen i + 1.
     */
    public ExoPlayer playerOne, playerTwo, playerThree, playerFour;
    /** The channel each screen plays. */
    public CategoryItem channelOne, channelTwo, channelThree, channelFour;
    /** The channel last picked for each screen. */
    public CategoryItem firstStream, secondStream, thirdStream, fourthStream;

    /**
     * One launcher per screen, so each result reaches the StreamResultCallback of its own screen
     * (0 to 3); as field initializers they register before the activity starts, which the result
     * API requires.
     */
    public final ActivityResultLauncher launcherOne = registerForActivityResult(new c1(3), new StreamResultCallback(this, 0));
    public final ActivityResultLauncher launcherTwo = registerForActivityResult(new c1(3), new StreamResultCallback(this, 1));
    public final ActivityResultLauncher launcherThree = registerForActivityResult(new c1(3), new StreamResultCallback(this, 2));
    public final ActivityResultLauncher launcherFour = registerForActivityResult(new c1(3), new StreamResultCallback(this, 3));

    @Override
    public final int M() {
        return R.layout.activity_multiple_screen;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        p_2.a(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new PaddingInsetsListener(12));
        ActivityUtils.hideSystemUi(this);
        ActivityUtils.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));
        // Players fetch streams over HttpURLConnection, which keeps cookies in the default
        // CookieHandler; the check leaves the store in place when it is already the default.
        if (CookieHandler.getDefault() != COOKIE_MANAGER) {
            CookieHandler.setDefault(COOKIE_MANAGER);
        }
        sessionHolder = new SessionHolder(this, 5);

        root = findViewById(R.id.fl_screens);
        containerOne = findViewById(R.id.fl_screen_one);
        containerTwo = findViewById(R.id.fl_screen_two);
        containerThree = findViewById(R.id.fl_screen_three);
        containerFour = findViewById(R.id.fl_screen_four);
        playerViewOne = findViewById(R.id.player_one);
        playerViewTwo = findViewById(R.id.player_tow);
        playerViewThree = findViewById(R.id.player_three);
        playerViewFour = findViewById(R.id.player_four);

        // Slots 0 to 2 give the first three players a ScreenHolder error listener; -1 leaves the
        // fourth without one.
        playerOne = createPlayer(playerViewOne, 0);
        playerTwo = createPlayer(playerViewTwo, 1);
        playerThree = createPlayer(playerViewThree, 2);
        playerFour = createPlayer(playerViewFour, -1);

        // The vw_player_* views are the empty-screen placeholders that play hides once a screen
        // starts, so they take clicks only while their screen is empty.
        findViewById(R.id.vw_player_one).setOnClickListener(new MultipleScreenClickListener(this, 1));
        findViewById(R.id.vw_player_tow).setOnClickListener(new MultipleScreenClickListener(this, 2));
        findViewById(R.id.vw_player_three).setOnClickListener(new MultipleScreenClickListener(this, 3));
        findViewById(R.id.vw_player_four).setOnClickListener(new MultipleScreenClickListener(this, 4));
        playerViewOne.setOnClickListener(new MultipleScreenClickListener(this, 5));
        playerViewTwo.setOnClickListener(new MultipleScreenClickListener(this, 6));
        playerViewThree.setOnClickListener(new MultipleScreenClickListener(this, 7));
        playerViewFour.setOnClickListener(new MultipleScreenClickListener(this, 0));
        playerViewOne.setOnLongClickListener(new PlayerLongClickListener(this, 0));
        playerViewTwo.setOnLongClickListener(new PlayerLongClickListener(this, 1));
        playerViewThree.setOnLongClickListener(new PlayerLongClickListener(this, 2));
        playerViewFour.setOnLongClickListener(new PlayerLongClickListener(this, 3));

        // Without a stored value the layout is 5 and the layout dialog is shown, because
        // "is_screen" defaults to true.
        SharedPreferences prefs = (SharedPreferences) sessionHolder.second;
        screenLayout = prefs.getInt("screen_data", 5);
        MultipleScreenCallback callback = new MultipleScreenCallback(this);
        if (prefs.getBoolean("is_screen", true)) {
            DialogHelper.showScreenDialog(this, callback);
        } else {
            // Posted on the view, so the screens are sized once it has been laid out.
            root.post(new ActionRunnable(callback, 0));
        }
    }

    /**
     * The user agent falls back to "MultiScreen" when the session's agent name is empty, and
     * redirects may switch between http and https. The controller is hidden, so taps reach the
     * click listeners of the player view instead.
     */
    private ExoPlayer createPlayer(PlayerView view, int retrySlot) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setUserAgent(sessionHolder.getAgentName().isEmpty() ? "MultiScreen" : sessionHolder.getAgentName())
                .setAllowCrossProtocolRedirects(true);
        ExoPlayer player = new o_2(this, PlayerUtils.createRenderersFactory(this, sessionHolder.isHardwareDecoding()))
                .c(PlayerUtils.createTrackSelector(this))
                .b(new DefaultMediaSourceFactory(this).setDataSourceFactory(http))
                .a();
        // Every player starts silent; only togglePanel raises a volume.
        player.setVolume(0f);
        if (retrySlot >= 0) {
            player.addListener(new ScreenHolder(this, retrySlot));
        }
        view.setUseController(false);
        view.setPlayer(player);
        return player;
    }

    /**
     * Sizes and places the four screens for layout 1 to 5 inside the screen area; the screens a
     * layout leaves out are hidden and stopped. Each entry is left, top, width and height in
     * sixths of the area.
     */
    public final void applyScreenLayout(int layout) {
        // Example for layout 5 on a 1200 by 600 area: screen 1 is 800 by 600 at 0,0, and screens 2
        // to 4 are 400 by 200 at left 800 and tops 0, 200 and 400. Any value other than 1 to 4
        // falls to layout 5. Integer division can drop a pixel, as with width 1001, where a half
        // is 500.
        screenLayout = layout;
        int[][] cells;
        switch (layout) {
            case 1 -> cells = new int[][]{{0, 0, 6, 6}};
            case 2 -> cells = new int[][]{{0, 0, 3, 6}, {3, 0, 3, 6}};
            case 3 -> cells = new int[][]{{0, 0, 6, 3}, {0, 3, 3, 3}, {3, 3, 3, 3}};
            case 4 -> cells = new int[][]{{0, 0, 3, 3}, {3, 0, 3, 3}, {0, 3, 3, 3}, {3, 3, 3, 3}};
            default -> cells = new int[][]{{0, 0, 4, 6}, {4, 0, 2, 2}, {4, 2, 2, 2}, {4, 4, 2, 2}};
        }
        FrameLayout[] containers = {containerOne, containerTwo, containerThree, containerFour};
        ExoPlayer[] players = {playerOne, playerTwo, playerThree, playerFour};
        int width = root.getWidth();
        int height = root.getHeight();
        for (int i = 0; i < containers.length; i++) {
            // Layouts 1 to 3 have fewer cells than containers, so the remaining screens are hidden
            // and their players stopped.
            if (i < cells.length) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * cells[i][2] / 6, height * cells[i][3] / 6);
                params.leftMargin = width * cells[i][0] / 6;
                params.topMargin = height * cells[i][1] / 6;
                containers[i].setLayoutParams(params);
                containers[i].setVisibility(View.VISIBLE);
            } else {
                containers[i].setVisibility(View.GONE);
                players[i].stop();
            }
        }
        findViewById(R.id.vw_player_one).requestFocus();
    }

    /** Gives the sound to screen 1 to 4, or takes it away when that screen has it already. */
    public final void togglePanel(int screen) {
        // If screen 2 has the sound, togglePanel(2) sets 0 and mutes all four, while
        // togglePanel(3) moves the sound and the highlight to screen 3.
        audioScreen = audioScreen == screen ? 0 : screen;
        FrameLayout[] containers = {containerOne, containerTwo, containerThree, containerFour};
        ExoPlayer[] players = {playerOne, playerTwo, playerThree, playerFour};
        for (int i = 0; i < players.length; i++) {
            boolean audible = audioScreen == i + 1;
            players[i].setVolume(audible ? 1f : 0f);
            containers[i].setBackgroundResource(audible ? R.color.color_select : android.R.color.transparent);
        }
    }

    /** Opens the channel picker for screen 1 to 4. */
    public final void openSetting(int screen) {
        // Playlist logins pick from the playlist's groups, which return the stream address itself
        // as stream_id, and other logins pick from FilterActivity.
        Intent intent = new Intent(this, "playlist".equals(sessionHolder.getLoginType())
                ? FilterPlaylistActivity.class : FilterActivity.class);
        ActivityResultLauncher[] launchers = {launcherOne, launcherTwo, launcherThree, launcherFour};
        // The screen must be 1 to 4, because it indexes the launchers array directly.
        launchers[screen - 1].launch(intent);
    }

    /** The long-press menu of a screen: change its channel, or close it. */
    public final void showPlayerMenu(ExoPlayer player, PlayerView playerView, FrameLayout container, int emptyViewId, int playerViewId, CategoryItem channel) {
        // The screen is found by comparing the container object, so any container other than the
        // first three counts as screen 4.
        int screen = container == containerOne ? 1 : container == containerTwo ? 2 : container == containerThree ? 3 : 4;
        PopupMenu menu = new PopupMenu(this, container);
        // The channel name is a disabled item with id 0, which MenuClick ignores, so it acts as a
        // title.
        if (channel != null) {
            menu.getMenu().add(0, 0, 0, channel.name).setEnabled(false);
        }
        menu.getMenu().add(0, 1, 1, "Change channel");
        menu.getMenu().add(0, 2, 2, "Close");
        menu.setOnMenuItemClickListener(new MenuClick(this, screen, player, container, emptyViewId, playerViewId));
        menu.show();
    }

    /** An item of the long-press menu: 1 changes the screen's channel, 2 closes the screen. */
    public static final class MenuClick implements PopupMenu.OnMenuItemClickListener {
        public final MultipleScreenActivity activity;
        public final int screen;
        public final ExoPlayer player;
        public final FrameLayout container;
        public final int emptyViewId;
        public final int playerViewId;

        public MenuClick(MultipleScreenActivity activity, int screen, ExoPlayer player, FrameLayout container, int emptyViewId, int playerViewId) {
            this.activity = activity;
            this.screen = screen;
            this.player = player;
            this.container = container;
            this.emptyViewId = emptyViewId;
            this.playerViewId = playerViewId;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == 1) {
                activity.openSetting(screen);
            } else if (item.getItemId() == 2) {
                // Clearing the media items as well as stopping matters, because onRestart resumes
                // only players that still hold an item.
                player.stop();
                player.clearMediaItems();
                container.findViewById(playerViewId).setVisibility(View.GONE);
                container.findViewById(emptyViewId).setVisibility(View.VISIBLE);
                // A null channel also makes retry skip this screen after a later error.
                activity.setChannel(screen, null);
            }
            return true;
        }
    }

    public final void setChannel(int screen, CategoryItem channel) {
        // Any screen number other than 1 to 3 sets channelFour.
        switch (screen) {
            case 1 -> channelOne = channel;
            case 2 -> channelTwo = channel;
            case 3 -> channelThree = channel;
            default -> channelFour = channel;
        }
    }

    /** The stored live channel with this stream id, or null. */
    public final CategoryItem findStream(String streamId) {
        // Scans every stored live channel through a new LiveDataHelper and returns the first one
        // with an equal id; entries with a null id are skipped, and a null streamId never matches.
        for (CategoryItem channel : new LiveDataHelper(this).getAllLive()) {
            if (channel.id != null && channel.id.equals(streamId)) {
                return channel;
            }
        }
        return null;
    }

    /**
     * playFirst to playFourth each pair a screen number with its player, view and placeholder id
     * for play.
     */
    public final void playFirst(CategoryItem stream) {
        play(1, stream, playerOne, playerViewOne, R.id.vw_player_one);
    }

    public final void playSecond(CategoryItem stream) {
        play(2, stream, playerTwo, playerViewTwo, R.id.vw_player_tow);
    }

    public final void playThird(CategoryItem stream) {
        play(3, stream, playerThree, playerViewThree, R.id.vw_player_three);
    }

    public final void playFourth(CategoryItem stream) {
        play(4, stream, playerFour, playerViewFour, R.id.vw_player_four);
    }

    private void play(int screen, CategoryItem stream, ExoPlayer player, PlayerView view, int emptyViewId) {
        // A null stream changes nothing; offline, a toast is shown and the screen keeps its old
        // channel and state.
        if (stream == null) {
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), 0);
            return;
        }
        // The channel is recorded before playback starts, so the menu and the retries see it even
        // if the stream fails at once.
        setChannel(screen, stream);
        String url;
        // For a playlist login the stream id is itself the address; otherwise the address is built
        // from the session's server and account, ending in ".ts" when "live_format" is 1 and
        // ".m3u8" otherwise.
        if ("playlist".equals(sessionHolder.getLoginType())) {
            url = stream.id;
        } else {
            String format = ((SharedPreferences) sessionHolder.second).getInt("live_format", 0) == 1 ? ".ts" : ".m3u8";
            url = PlayerAPI.getLiveURL(sessionHolder.getServerUrl(), sessionHolder.getServerPort(""),
                    sessionHolder.getUsername(), sessionHolder.getPassword(), stream.id, format);
        }
        findViewById(emptyViewId).setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        player.setPlayWhenReady(true);
        // The first screen started while none has sound gets it; for example, starting screen 3
        // first sets audioScreen to 3, and later starts stay muted.
        if (audioScreen == 0) {
            togglePanel(screen);
        }
    }

    public final void retryPlayerOne(ExoPlayer player) {
        retry(player, channelOne);
    }

    public final void retryPlayerTwo(ExoPlayer player) {
        retry(player, channelTwo);
    }

    public final void retryPlayerThree(ExoPlayer player) {
        retry(player, channelThree);
    }

    /**
     * Prepares again with the media item already set, but only while the screen still has a
     * channel and the network is connected.
     */
    private void retry(ExoPlayer player, CategoryItem channel) {
        if (channel != null && NetworkUtils.isConnected(this)) {
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Players are paused rather than released, so their media items survive until the activity
        // comes back.
        for (ExoPlayer player : new ExoPlayer[]{playerOne, playerTwo, playerThree, playerFour}) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        for (ExoPlayer player : new ExoPlayer[]{playerOne, playerTwo, playerThree, playerFour}) {
            // Only screens that still hold a media item resume, which leaves closed screens
            // silent.
            if (player.getMediaItemCount() > 0) {
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Drops anything still posted to the handler, then releases all four players, after which
        // none of them can be used.
        handler.removeCallbacksAndMessages(null);
        for (ExoPlayer player : new ExoPlayer[]{playerOne, playerTwo, playerThree, playerFour}) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly, and onDestroy then releases the players.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
