/*
 * Landscape two-pane programme guide of one live category, opened with the cat_id and cat_name
 * extras. The left pane lists the category's channels (MultiTypeAdapter2 EPG mode); picking one
 * (ActionClickListener 11) selects it and loads its short guide (get_short_epg through
 * RemoteDataTask, reported to CallbackHandler 9), which the right pane shows as the channel's logo
 * row over its programmes (EpgAdapter). The watch button hands the channels and the selected one
 * to the live player (EpgClickListener), and back closes the screen.
 */
package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.Collections;

import app.callback.CallbackHandler;
import app.config.AppHelper;
import app.config.AsyncTaskBase;
import app.handlers.EpgClickListener;
import app.handlers.InsetsHandler;
import app.launcher.HomeNavigator;
import app.model.CategoryItem;
import app.player.CallbackAdapter;
import app.session.SessionHolder;
import app.ui.EpgAdapter;
import app.ui.MultiTypeAdapter2;
import app.welmetro.loader.RemoteDataTask;
import e.p_2;
import lantevik.welmetro.utils.helper.LiveDataHelper;
import model.EpgCategory;
import t0.o0_2;
import utils.ActivityUtils;

public class EPGTwoActivity extends b_2 {

    public String categoryId;
    public SessionHolder sessionHolder;

    /** The category's channels, in the order the left pane shows them. */
    public final ArrayList<CategoryItem> liveList = new ArrayList<>();
    /** The channel whose guide is shown, an index into liveList. */
    public int selectedIndex = 0;

    public RecyclerView channelList;
    public RecyclerView epgList;
    public ProgressBar progressBar;
    public TextView emptyView;
    public MultiTypeAdapter2 adapter;
    /** The rows of the right pane: the channel's logo, then its programmes. */
    public final ArrayList<EpgCategory> categories = new ArrayList<>();
    public EpgAdapter epgAdapter;

    @Override
    public final int M() {
        return R.layout.activity_epg_two;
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
        sessionHolder = new SessionHolder(this, 5);

        findViewById(R.id.iv_back_page).setOnClickListener(new EpgClickListener(this, 0));
        findViewById(R.id.ll_watch).setOnClickListener(new EpgClickListener(this, 1));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        progressBar = findViewById(R.id.pb);
        emptyView = findViewById(R.id.tv_epg_empty);
        channelList = findViewById(R.id.rv_epg_channels);
        channelList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter2(this, liveList, new CallbackAdapter(this, 11));
        channelList.setAdapter(adapter);

        epgList = findViewById(R.id.rv_epg);
        epgList.setLayoutManager(new LinearLayoutManager(this));
        epgAdapter = new EpgAdapter(this, sessionHolder.isTimeFormat(), categories);
        epgList.setAdapter(epgAdapter);

        loadChannels();
    }

    /** Reads the category's channels from the stored live list, then loads the first one's guide. */
    public final void loadChannels() {
        progressBar.setVisibility(View.VISIBLE);
        new AsyncTaskBase() {
            final ArrayList<CategoryItem> found = new ArrayList<>();

            @Override
            public String doInBackground() {
                found.addAll(new LiveDataHelper(EPGTwoActivity.this).getLiveByCategory(categoryId));
                return "1";
            }

            @Override
            public void onPostExecute(Object result) {
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                liveList.clear();
                liveList.addAll(found);
                adapter.notifyDataSetChanged();
                if (liveList.isEmpty()) {
                    showEpg(EPGTwoActivity.this, null);
                } else {
                    loadEpgFor(0);
                }
            }
        }.execute();
    }

    /** Asks the provider for the short guide of the channel at position. */
    public final void loadEpgFor(int position) {
        if (position < 0 || position >= liveList.size()) {
            return;
        }
        categories.clear();
        epgAdapter.notifyDataSetChanged();
        new RemoteDataTask(this, new CallbackHandler(this, 9), AppHelper.buildActionForm("get_short_epg", "stream_id",
                liveList.get(position).id, sessionHolder.getUsername(), sessionHolder.getPassword())).execute();
    }

    /**
     * Shows the selected channel's logo row and, when list holds programmes, the programme row; a
     * null list shows the no-data message instead.
     */
    public static void showEpg(EPGTwoActivity activity, ArrayList list) {
        activity.categories.clear();
        if (activity.selectedIndex < activity.liveList.size()) {
            EpgCategory logo = new EpgCategory();
            logo.type = "logo";
            logo.children = Collections.singletonList(activity.liveList.get(activity.selectedIndex));
            activity.categories.add(logo);
        }
        if (list != null) {
            EpgCategory listings = new EpgCategory();
            listings.type = "listings";
            listings.children = list;
            activity.categories.add(listings);
        }
        activity.emptyView.setVisibility(list == null ? View.VISIBLE : View.GONE);
        activity.epgAdapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return HomeNavigator.handleBackOrHome(this, keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
