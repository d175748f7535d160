/*
 * Landscape catch-up guide of one channel, opened with the stream_id, stream_name and stream_icon
 * extras. It loads the channel's whole programme table from the provider (get_simple_data_table)
 * into epgList and shows it twice: as a row of tabs labelled with each programme's start time
 * (MultiTypeAdapter2 tab mode, the latest one selected) and as the full list with titles, times
 * and the on-air mark (ContentAdapter EPG mode). Tapping a programme that the provider archived
 * replays it: a tab through CatchUpTask, a list row through the timeshift address that
 * ActionClickListener 7 builds from preferences and streamId.
 */
package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.b_2;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.MultiActionClickListener;
import app.config.AppHelper;
import app.config.AsyncTaskBase;
import app.handlers.CatchUpClickListener;
import app.handlers.InsetsHandler;
import app.launcher.HomeNavigator;
import app.session.SessionHolder;
import app.ui.ContentAdapter;
import app.ui.MultiTypeAdapter2;
import e.p_2;
import model.EpgItem;
import t0.o0_2;
import utils.ActivityUtils;

/**
 * Reads its extras once in onCreate. Each loadEpg call builds new tab and list adapters over the
 * same epgList, so the two views always show one list.
 */
public class CatchUpEpgActivity extends b_2 {

    public static final int DEFAULT_CODE = 0;

    /**
     * Sent as stream_id in the table request; it is taken from the intent as is, so it is null
     * when the extra is missing.
     */
    public String streamId;
    public String streamName;
    /**
     * A null or empty icon shows the bg_card_item_load drawable instead of loading an image.
     */
    public String streamIcon;

    /** The account and server the catch-up addresses are built from. */
    public SessionHolder preferences;
    /** The channel's programmes in time order; both lists show this one. */
    public final ArrayList<EpgItem> epgList = new ArrayList<>();

    public RecyclerView tabList;
    public RecyclerView recyclerView;
    public FrameLayout emptyLayout;
    public ProgressBar progressBar;
    public MultiTypeAdapter2 tabAdapter;
    public ContentAdapter listAdapter;

    @Override
    public final int M() {
        return R.layout.activity_catch_up_epg;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, so it is in place before any of the base class setup
        // runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        p_2.a(this);
        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(20));
        ActivityUtils.hideSystemUi(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new MultiActionClickListener(this, 10));
        // On a TV box the back arrow is hidden and the back key reaches onKeyDown instead.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        streamId = getIntent().getStringExtra("stream_id");
        streamName = getIntent().getStringExtra("stream_name");
        streamIcon = getIntent().getStringExtra("stream_icon");
        preferences = new SessionHolder(this, 5);

        ((TextView) findViewById(R.id.tv_page_title)).setText(getString(R.string.catch_up_home) + " | " + streamName);
        ImageView logoView = findViewById(R.id.iv_channel_logo);
        // Any exception while starting the logo load is dropped, so a bad icon address never stops
        // the screen from opening.
        try {
            if (streamIcon != null && !streamIcon.isEmpty()) {
                qe.g0 request = qe.a0_2.d().e(streamIcon);
                request.i(R.color.bg_color_load);
                request.d(R.color.bg_color_load);
                request.g(logoView, null);
            } else {
                logoView.setImageResource(R.drawable.bg_card_item_load);
            }
        } catch (Exception e) {
        }

        progressBar = findViewById(R.id.pb);
        emptyLayout = findViewById(R.id.fl_empty);
        tabList = findViewById(R.id.rv_tab);
        // The tab row scrolls sideways; the programme list below it scrolls vertically.
        tabList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Called last because onPostExecute uses progressBar, emptyLayout and both RecyclerViews,
        // which must be found by then.
        loadEpg();
    }

    /**
     * Loads the channel's programme table and shows it, or the empty message when there is none;
     * a failed load also says that the server could not be reached.
     */
    public final void loadEpg() {
        // Shown before the task starts and hidden in onPostExecute whatever the result.
        progressBar.setVisibility(View.VISIBLE);
        new AsyncTaskBase() {
            // Filled in doInBackground and copied into epgList only in onPostExecute, so the shown
            // list never changes while rows are still being parsed.
            final ArrayList<EpgItem> found = new ArrayList<>();

            @Override
            public String doInBackground() {
                try {
                    String response = AppHelper.fetchWithFallback(preferences.encryptServerPath("player_api.php"),
                            AppHelper.buildActionForm("get_simple_data_table", "stream_id", streamId,
                                    preferences.getUsername(), preferences.getPassword()));
                    // optJSONArray gives null when epg_listings is missing or not an array. The
                    // loop then runs zero times and the result is still 1, so the empty view shows
                    // without an error message.
                    JSONArray listings = new JSONObject(response).optJSONArray("epg_listings");
                    // Read once, so every row's tab label uses the same clock format.
                    boolean use24Hour = preferences.isTimeFormat();
                    for (int i = 0; listings != null && i < listings.length(); i++) {
                        JSONObject row = listings.getJSONObject(i);
                        EpgItem item = new EpgItem();
                        item.id = row.optString("id");
                        item.title = row.optString("title");
                        item.start = row.optString("start_timestamp");
                        item.end = row.optString("stop_timestamp");
                        item.startTime = row.optString("start");
                        item.endTime = row.optString("end");
                        // optInt gives 0 for a missing or non-numeric field, so such a programme
                        // counts as not on air and not archived.
                        item.active = row.optInt("now_playing");
                        item.catchUp = row.optInt("has_archive");
                        // The tab label is start_timestamp formatted with the session's
                        // time-format flag.
                        item.name = FormatUtils.getTimestamp(item.start, use24Hour);
                        found.add(item);
                    }
                    return "1";
                } catch (Exception e) {
                    // Rows added before the failure stay in found and are still shown. For
                    // example, a failing third row leaves two programmes on screen next to the
                    // server message.
                    return "0";
                }
            }

            @Override
            public void onPostExecute(Object result) {
                // Nothing is touched once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // Cleared and refilled in place because epgList is final and is the list both
                // adapters are given.
                epgList.clear();
                epgList.addAll(found);
                // One listener serves both the tabs and the list rows.
                CatchUpClickListener listener = new CatchUpClickListener(CatchUpEpgActivity.this);
                tabAdapter = new MultiTypeAdapter2(CatchUpEpgActivity.this, (ArrayList) epgList, listener);
                tabList.setAdapter(tabAdapter);
                // Brings the adapter's selected tab into view on the row.
                tabList.scrollToPosition(tabAdapter.selectedPosition);
                listAdapter = new ContentAdapter(preferences.isTimeFormat(), epgList, listener);
                recyclerView.setAdapter(listAdapter);
                updateEmptyView();
                // The failure message comes after the views update, so partial results from a
                // failed load are shown too.
                if ("0".equals(result)) {
                    Toasty.makeText(CatchUpEpgActivity.this, getString(R.string.err_server_not_connected), 0);
                }
            }
        }.execute();
    }

    public final void updateEmptyView() {
        // Swaps the list and the empty layout depending on whether epgList has rows; the tab row
        // is hidden along with it.
        ActivityUtils.showEmpty(this, recyclerView, emptyLayout, epgList.isEmpty());
        tabList.setVisibility(epgList.isEmpty() ? View.GONE : View.VISIBLE);
        // On a TV box focus moves to the tab row, so the remote can step through programmes at
        // once.
        if (!epgList.isEmpty() && DeviceUtils.isTvBox(this)) {
            tabList.requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // HomeNavigator gets each key first; the default handling runs only when it returns false.
        return HomeNavigator.handleBackOrHome(this, keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
