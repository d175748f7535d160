/*
 * Landscape radio: the live list's radio stations as a grid of logos (RadioListAdapter), with a
 * column of the live categories that hold stations (MultiTypeAdapter2 category mode, in
 * favoriteCategories) when there are any. RadioLoadTask, started through ActionRunnable 6, fills
 * both. Tapping a
 * station (ActionClickListener 24) hands the shown stations to ApiConfig and refreshList plays the
 * chosen one in the player bar; tapping a category loads its stations. Playback pauses when audio
 * focus is lost, on a phone call and when the headphones are pulled.
 */
package lantevik.welmetro.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.nemosofts.b_2;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.nemosofts.utils.PlayerAPI;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;

import app.config.AppHelper;
import app.handlers.ActionRunnable;
import app.handlers.AudioFocusListener;
import app.handlers.PaddingInsetsListener;
import app.handlers.PhoneStateReceiver;
import app.handlers.RadioListener;
import app.launcher.HomeNavigator;
import app.model.Category;
import app.model.CategoryItem;
import app.session.SessionHolder;
import app.ui.MultiTypeAdapter2;
import app.ui.RadioListAdapter;
import config.ApiConfig;
import e.p_2;
import f2.j0_2;
import f2.o_2;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import media.PlayerUtils;
import utils.ActivityUtils;

public class RadioActivity extends b_2 {

    /** Process-wide cookie store of the streams, limited to cookies from the server that set them. */
    public static final CookieManager cookieManager = new CookieManager();

    static {
        // The static block runs once when the class loads, so every RadioActivity shares this
        // single policy.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /** The stored live lists: the categories and the stations. */
    public lantevik.welmetro.utils.helper.AppHelper dbHelper;
    /** The hidden and locked flags of the categories. */
    public DatabaseHelper sharedPref;
    public SessionHolder sessionHolder;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public j0_2 player;
    public AudioManager audioManager;
    public AudioFocusListener audioFocusListener;
    public PhoneStateReceiver phoneStateReceiver;
    public PhoneStateReceiver noisyReceiver;

    public ProgressDialog progressDialog;
    public boolean hasFavorites = false;
    /** The category whose stations are shown; "0" for all of them. */
    public String selectedCategoryId = "0";
    public final ArrayList<Category> favoriteCategories = new ArrayList<>();
    public RecyclerView categoryRecycler;
    public MultiTypeAdapter2 categoryAdapter;

    /** The stations shown in the grid. */
    public final ArrayList<CategoryItem> streams = new ArrayList<>();
    public RecyclerView stationRecycler;
    public RadioListAdapter stationAdapter;
    public FrameLayout emptyLayout;

    public ImageView logoView;
    public TextView nameView;
    public ImageView playButton;

    @Override
    public final int M() {
        return R.layout.activity_radio;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        p_2.a(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new PaddingInsetsListener(21));
        ActivityUtils.hideSystemUi(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));
        // CookieHandler's default is process-wide, and the HTTP connections behind
        // DefaultHttpDataSource consult it. Setting it only when it differs keeps one cookie store
        // across repeated openings of the screen.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        dbHelper = new lantevik.welmetro.utils.helper.AppHelper(this);
        sharedPref = new DatabaseHelper(this);
        sessionHolder = new SessionHolder(this, 5);
        progressDialog = new ProgressDialog(this);

        findViewById(R.id.iv_back_page).setOnClickListener(new RadioClick(this, 0));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        categoryRecycler = findViewById(R.id.rv_radio_category);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        stationRecycler = findViewById(R.id.rv);
        // The grid has 8 columns on a TV box and 6 on other devices.
        stationRecycler.setLayoutManager(new GridLayoutManager(this, DeviceUtils.isTvBox(this) ? 8 : 6));
        emptyLayout = findViewById(R.id.fl_empty);

        logoView = findViewById(R.id.iv_radio_logo);
        nameView = findViewById(R.id.tv_radio_name);
        playButton = findViewById(R.id.iv_radio_play);
        playButton.setOnClickListener(new RadioClick(this, 1));

        // The renderers follow the hardware-decoding setting. The stream requests use the stored
        // agent name, or "Radio" when that name is empty. They also follow redirects between http
        // and https, which DefaultHttpDataSource refuses unless this is allowed.
        player = new o_2(this, PlayerUtils.createRenderersFactory(this, sessionHolder.isHardwareDecoding()))
                .b(new DefaultMediaSourceFactory(this).setDataSourceFactory(new DefaultHttpDataSource.Factory()
                        .setUserAgent(sessionHolder.getAgentName().isEmpty() ? "Radio" : sessionHolder.getAgentName())
                        .setAllowCrossProtocolRedirects(true)))
                .a();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioFocusListener = new AudioFocusListener(this, 0);
        phoneStateReceiver = new PhoneStateReceiver(this, 0);
        // Both receivers are registered here and unregistered in onDestroy. The two calls must
        // stay paired, because unregistering a receiver that was never registered throws.
        registerReceiver(phoneStateReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        noisyReceiver = new PhoneStateReceiver(this, 1);
        registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));

        // Posting defers the loading until onCreate has returned and the views are laid out.
        handler.post(new ActionRunnable(this, 6));
    }

    /** The index of the station category with id in favoriteCategories, or -1. */
    public final int indexOfCategory(String id) {
        // This is a linear scan that returns the first category whose id matches.
        for (int i = 0; i < favoriteCategories.size(); i++) {
            if (favoriteCategories.get(i).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** Shows the loaded stations in the grid, or the empty message when there are none. */
    public static void updateList(RadioActivity activity) {
        // The adapter is created on the first load. Because it holds the same streams list, later
        // loads only notify it of the new contents.
        if (activity.stationAdapter == null) {
            activity.stationAdapter = new RadioListAdapter(activity, activity.streams, new RadioListener(activity));
            activity.stationRecycler.setAdapter(activity.stationAdapter);
        } else {
            activity.stationAdapter.notifyDataSetChanged();
        }
        ActivityUtils.showEmpty(activity, activity.stationRecycler, activity.emptyLayout, activity.streams.isEmpty());
    }

    /** Plays the station at ApiConfig.radioIndex of ApiConfig.radioList and shows it in the player bar. */
    public final void refreshList() {
        // An index outside radioList, such as -1 or an index left over after the list shrank, does
        // nothing.
        if (ApiConfig.radioIndex < 0 || ApiConfig.radioIndex >= ApiConfig.radioList.size()) {
            return;
        }
        // Without a connection, only a toast is shown. The player bar and the current stream are
        // left as they were.
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), 0);
            return;
        }
        // The cast requires that ApiConfig.radioList holds CategoryItem entries, as the station
        // click puts there.
        CategoryItem station = (CategoryItem) ApiConfig.radioList.get(ApiConfig.radioIndex);
        nameView.setText(station.name);
        // A failure while loading the logo is swallowed so that the station still starts playing.
        // A missing imageUrl shows the placeholder drawable instead.
        try {
            if (station.imageUrl != null && !station.imageUrl.isEmpty()) {
                qe.g0 request = qe.a0_2.d().e(station.imageUrl);
                request.i(R.color.bg_color_load);
                request.d(R.color.bg_color_load);
                request.g(logoView, null);
            } else {
                logoView.setImageResource(R.drawable.bg_card_item_load);
            }
        } catch (Exception e) {
        }
        String url;
        // For playlist logins, station.id is itself the stream address. For other logins, the URL
        // is built from the stored server, port and credentials. Example: live_format 1 gives a
        // ".ts" stream, and any other value, including the default 0, gives ".m3u8".
        if ("playlist".equals(sessionHolder.getLoginType())) {
            url = station.id;
        } else {
            String format = ((SharedPreferences) sessionHolder.second).getInt("live_format", 0) == 1 ? ".ts" : ".m3u8";
            url = PlayerAPI.getLiveURL(sessionHolder.getServerUrl(), sessionHolder.getServerPort(""),
                    sessionHolder.getUsername(), sessionHolder.getPassword(), station.id, format);
        }
        // setMediaItem replaces the station that was playing before, so only one stream is ever
        // queued.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.a();
        resumePlayback();
    }

    /** Takes audio focus and plays. */
    public final void resumePlayback() {
        // The same audioFocusListener instance is abandoned in onDestroy. The abandon only matches
        // a request made with the identical listener.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        player.W(true);
        // The icon shows the action the button will take next: pause while playing, play while
        // paused.
        playButton.setImageResource(R.drawable.ic_pause);
    }

    public final void pausePlayback() {
        player.W(false);
        playButton.setImageResource(R.drawable.ic_play);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // HomeNavigator gets the key first. Only keys it does not consume reach the default
        // handling.
        return HomeNavigator.handleBackOrHome(this, keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending post, including the initial load runnable if it has
        // not run yet.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(phoneStateReceiver);
        unregisterReceiver(noisyReceiver);
        audioManager.abandonAudioFocus(audioFocusListener);
        player.j1();
        // The progress dialog is closed before the window goes away, so no dialog is left attached
        // to a destroyed activity.
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    /** The back button (0) and the play/pause button of the player bar (1). */
    public static final class RadioClick implements View.OnClickListener {
        public final RadioActivity activity;
        /**
         * kind selects the action: 0 closes the screen, and any other value toggles playback.
         */
        public final int kind;

        public RadioClick(RadioActivity activity, int kind) {
            this.activity = activity;
            this.kind = kind;
        }

        @Override
        public void onClick(View v) {
            if (kind == 0) {
                activity.finish();
            } else if (activity.player.l()) {
                activity.pausePlayback();
            } else if (activity.player.getMediaItemCount() > 0) {
                activity.resumePlayback();
            }
        }
    }
}
