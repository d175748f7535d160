/*
 * Live channels of an online login, picked by category and filtered by name. onCreate posts
 * DispatchRunnable 23, which loads the live categories into CallbackHandler 11; that handler puts
 * Favourite, Recently and Recently added first, builds the category list, selects the first
 * server category, calls loadContent and wires the search field. loadContent reads the channels of
 * the selected category through ChannelLoadTask into setChannels; typing restarts the delayed
 * DispatchRunnable 24, which marks the list filtered and runs applyFilter. A picked channel goes
 * back as the stream_id of the result to the screen that asked for it (a multi-screen pane).
 */
package lantevik.welmetro.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.nemosofts.b_2;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.Locale;

import app.handlers.FilterHolder;
import app.handlers.ItemClickHandler;
import app.handlers.PaddingInsetsListener;
import app.model.Category;
import app.model.CategoryItem;
import app.ui.CategoryAdapter2;
import app.ui.ChannelAdapter;
import app.welmetro.dispatch.DispatchRunnable;
import app.welmetro.loader.ChannelLoadTask;

import utils.ActivityUtils;

public class FilterActivity extends b_2 {

    public static final int DEFAULT_INDEX = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The delayed search that SearchTextWatcher kind 4 restarts on every change. */
    public final DispatchRunnable searchRunnable = new DispatchRunnable(new FilterHolder(this), 24);

    public ProgressDialog progressDialog;
    public final ArrayList<Category> categories = new ArrayList<>();
    public CategoryAdapter2 categoryAdapter;
    public RecyclerView categoryList;
    public String selectedCategoryId = "0";
    public int selectedPosition = -1;
    /** True while the channel list shows only the names matching the search text. */
    public boolean filtered = false;

    /** Every channel of the selected category, and those the list shows. */
    public final ArrayList<CategoryItem> channels = new ArrayList<>();
    public final ArrayList<CategoryItem> shownChannels = new ArrayList<>();
    public ChannelAdapter channelAdapter;
    public RecyclerView channelList;
    public FrameLayout emptyLayout;
    public EditText searchView;
    public ChannelLoadTask channelLoadTask;

    @Override
    public int M() {
        return R.layout.activity_filter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        ActivityUtils.preparePage(this, new PaddingInsetsListener(3));

        progressDialog = new ProgressDialog(this);
        searchView = findViewById(R.id.edt_search);
        emptyLayout = findViewById(R.id.fl_empty);
        categoryList = findViewById(R.id.rv_cat);
        categoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        channelList = findViewById(R.id.rv);
        channelList.setLayoutManager(new GridLayoutManager(this, DeviceUtils.isTvBox(this) ? 5 : 4));

        // The categories load after onCreate returns, through CallbackHandler 11.
        handler.post(new DispatchRunnable(this, 23));
    }

    /** The categories could not be loaded: the lists give way to the empty message. */
    public void setEmpty() {
        categoryList.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        ActivityUtils.showEmpty(this, channelList, emptyLayout, true);
    }

    public void loadContent() {
        if (channelLoadTask != null) channelLoadTask.cancel();
        channels.clear();
        // Fixed entries: 01 favourites, 02 recently watched, 03 recently added; others are the
        // provider's categories.
        int type = switch (selectedCategoryId) {
            case "01" -> 1;
            case "02" -> 2;
            case "03" -> 3;
            default -> 0;
        };
        channelLoadTask = new ChannelLoadTask(this, 0, selectedCategoryId, type, new FilterHolder(this));
        channelLoadTask.execute();
    }

    /** The channels of the selected category arrived ("1") or could not be read. */
    public void setChannels(ArrayList items, String status) {
        if (isFinishing()) return;
        progressDialog.dismiss();
        channels.clear();
        if ("1".equals(status)) channels.addAll(items);
        applyFilter();
    }

    public void applyFilter() {
        String query = searchView.getText() == null ? "" : searchView.getText().toString().trim().toLowerCase(Locale.getDefault());
        if (query.isEmpty()) filtered = false;
        shownChannels.clear();
        for (CategoryItem item : channels) {
            if (!filtered || (item.name != null && item.name.toLowerCase(Locale.getDefault()).contains(query))) {
                shownChannels.add(item);
            }
        }
        channelAdapter = new ChannelAdapter(this, shownChannels, new ItemClickHandler(this, 3), R.layout.row_list_live);
        channelList.setAdapter(channelAdapter);
        ActivityUtils.showEmpty(this, channelList, emptyLayout, shownChannels.isEmpty());
    }

    /** Hands the shown channel at position back to the screen that asked for a channel. */
    public void openChannel(int position) {
        if (position < 0 || position >= shownChannels.size()) return;
        setResult(RESULT_OK, new Intent().putExtra("stream_id", shownChannels.get(position).id));
        finish();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(searchRunnable);
        if (channelLoadTask != null) channelLoadTask.cancel();
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        super.onDestroy();
    }
}
