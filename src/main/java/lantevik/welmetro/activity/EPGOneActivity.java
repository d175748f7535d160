/*
 * Landscape programme guide of one live category as a timeline, opened with the cat_id and
 * cat_name extras: a column of the category's channels (ListHolder) beside one row of programmes
 * per channel (EpgTimelineAdapter), under a header of half-hour marks. The timeline covers an hour
 * back to five hours ahead. The two lists scroll up and down together (ScrollSyncListener 0 and
 * 1), and scrolling any row sideways scrolls every row and the header with it (syncScroll).
 * loadEpg, run through DispatchRunnable 20 once the channels are in, fetches every channel's guide
 * at once (MultiTaskRunnable 6, whose results come back as IndexedTask). Focusing a programme
 * selects its channel; tapping a channel opens it in the live player with the category's channels.
 */
package lantevik.welmetro.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import app.api.MultiActionClickListener;
import app.api.MultiTaskRunnable;
import app.callback.RefreshCallback;
import app.config.AsyncTaskBase;
import app.handlers.ActivityBridge;
import app.handlers.InsetsHandler;
import app.handlers.ScrollSyncListener;
import app.launcher.HomeNavigator;
import app.model.CategoryItem;
import app.model.EpgChannel;
import app.session.SessionHolder;
import app.ui.EpgRowHolder;
import app.ui.EpgTimelineAdapter;
import app.welmetro.dispatch.DispatchRunnable;
import config.ApiConfig;
import e.p_2;
import holder.ListHolder;
import lantevik.welmetro.utils.helper.LiveDataHelper;
import lantevik.welmetro.utils.view.SyncHorizontalScrollView;
import t0.o0_2;
import utils.ActivityUtils;

public class EPGOneActivity extends b_2 {

    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_ROW = 0;
    public static final int currentState = 0;

    /** Minutes from one mark of the time header to the next. */
    public static final int HEADER_STEP_MINUTES = 30;

    public String categoryId;
    public SessionHolder userSession;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Fetches the channels' guides side by side; stopped when the screen goes. */
    public final ExecutorService executor = Executors.newFixedThreadPool(4);

    /** The category's channels, in the order of both lists. */
    public final ArrayList<CategoryItem> liveList = new ArrayList<>();
    /** One timeline row per channel of liveList, at the same index. */
    public final ArrayList<EpgChannel> programs = new ArrayList<>();

    public RecyclerView channelList;
    public RecyclerView programList;
    /** Raised while one list follows the other's vertical scroll, so the follow is not echoed. */
    public boolean isSyncing = false;
    public SyncHorizontalScrollView timeHeader;
    public ProgressBar progressBar;
    public ListHolder channelAdapter;
    public EpgTimelineAdapter timelineAdapter;
    public int selectedIndex = 0;

    @Override
    public final int M() {
        return R.layout.activity_epg_one;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        p_2.a(this);
        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(26));
        ActivityUtils.hideSystemUi(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        categoryId = getIntent().getStringExtra("cat_id");
        ((TextView) findViewById(R.id.tv_page_title)).setText(getIntent().getStringExtra("cat_name"));
        userSession = new SessionHolder(this, 5);

        findViewById(R.id.iv_back_page).setOnClickListener(new MultiActionClickListener(this, 14));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }
        progressBar = findViewById(R.id.pb);

        float density = getResources().getDisplayMetrics().density;
        int pixelsPerMinute = Math.round(4 * density);
        int rowHeight = Math.round(56 * density);
        long hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L;
        long windowStart = hour - 3_600_000L;
        long windowEnd = hour + 5 * 3_600_000L;
        boolean use24Hour = userSession.isTimeFormat();

        RefreshCallback owner = new RefreshCallback(this, 20);
        timelineAdapter = new EpgTimelineAdapter(this, programs, use24Hour, pixelsPerMinute, Math.round(60 * density),
                rowHeight, windowStart, windowEnd, owner);
        channelAdapter = new ListHolder(liveList, rowHeight, owner);

        channelList = findViewById(R.id.rv_epg_channels);
        channelList.setLayoutManager(new LinearLayoutManager(this));
        channelList.setAdapter(channelAdapter);
        channelList.addOnScrollListener(new ScrollSyncListener(this, 0));
        programList = findViewById(R.id.rv_epg_programs);
        programList.setLayoutManager(new LinearLayoutManager(this));
        programList.setAdapter(timelineAdapter);
        programList.addOnScrollListener(new ScrollSyncListener(this, 1));

        timeHeader = findViewById(R.id.hsv_time_header);
        timeHeader.setScrollListener(new ActivityBridge(timelineAdapter, 9));
        LinearLayout marks = findViewById(R.id.ll_time_header);
        for (long time = windowStart; time < windowEnd; time += HEADER_STEP_MINUTES * 60_000L) {
            TextView mark = new TextView(this);
            mark.setText(FormatUtils.getTimestamp(String.valueOf(time), use24Hour));
            mark.setGravity(Gravity.CENTER_VERTICAL);
            marks.addView(mark, new LinearLayout.LayoutParams(HEADER_STEP_MINUTES * pixelsPerMinute, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        loadChannels();
    }

    /** Reads the category's channels from the stored live list, then has their guides loaded. */
    public final void loadChannels() {
        progressBar.setVisibility(View.VISIBLE);
        new AsyncTaskBase() {
            final ArrayList<CategoryItem> found = new ArrayList<>();

            @Override
            public String doInBackground() {
                found.addAll(new LiveDataHelper(EPGOneActivity.this).getLiveByCategory(categoryId));
                return "1";
            }

            @Override
            public void onPostExecute(Object result) {
                if (isFinishing()) {
                    return;
                }
                liveList.clear();
                liveList.addAll(found);
                programs.clear();
                for (int i = 0; i < liveList.size(); i++) {
                    EpgChannel row = new EpgChannel();
                    row.loading = true;
                    programs.add(row);
                }
                channelAdapter.notifyDataSetChanged();
                timelineAdapter.notifyDataSetChanged();
                handler.post(new DispatchRunnable(EPGOneActivity.this, 20));
            }
        }.execute();
    }

    /** Fetches every channel's guide off the main thread; each result fills its row. */
    public final void loadEpg() {
        if (isFinishing()) {
            return;
        }
        if (liveList.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        AtomicInteger progress = new AtomicInteger(0);
        for (int i = 0; i < liveList.size(); i++) {
            executor.execute(new MultiTaskRunnable(this, i, progress, 6));
        }
    }

    /**
     * Marks the channel at position in both lists; with open, plays it in the live player with
     * the category's channels around it.
     */
    public final void selectChannel(int position, boolean open) {
        if (position < 0 || position >= liveList.size()) {
            return;
        }
        int previous = selectedIndex;
        selectedIndex = position;
        timelineAdapter.selectedIndex = position;
        channelAdapter.selectedPosition = position;
        // Only the markers change; the rows are not bound again, so a focused programme keeps
        // its focus.
        markRow(previous, false);
        markRow(position, true);
        channelAdapter.notifyItemChanged(previous);
        channelAdapter.notifyItemChanged(position);
        if (open) {
            ArrayList<CategoryItem> list = ApiConfig.liveItems;
            list.clear();
            list.addAll(liveList);
            ApiConfig.position = position;
            startActivity(new Intent(this, ExoPlayerLiveActivity.class));
        }
    }

    private void markRow(int position, boolean selected) {
        RecyclerView.ViewHolder holder = programList.findViewHolderForAdapterPosition(position);
        if (holder instanceof EpgRowHolder) {
            ((EpgRowHolder) holder).selectionIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Moves every timeline row and the time header, except source, to scrollX. */
    public final void syncScroll(int scrollX, SyncHorizontalScrollView source) {
        timelineAdapter.scrollOffset = scrollX;
        for (int i = 0; i < programList.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = programList.getChildViewHolder(programList.getChildAt(i));
            if (holder instanceof EpgRowHolder) {
                scrollRow(((EpgRowHolder) holder).scroller, scrollX, source);
            }
        }
        scrollRow(timeHeader, scrollX, source);
    }

    private static void scrollRow(SyncHorizontalScrollView row, int scrollX, SyncHorizontalScrollView source) {
        if (row != source && row.getScrollX() != scrollX) {
            row.ignoreScroll = true;
            row.scrollTo(scrollX, 0);
            row.ignoreScroll = false;
        }
    }

    @Override
    public final void onDestroy() {
        executor.shutdownNow();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return HomeNavigator.handleBackOrHome(this, keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
