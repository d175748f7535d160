/*
 * Serves three different lists, chosen by which constructor is used and recorded in mode. Mode 0
 * shows EPG programme rows. Mode 1 shows home-screen sections, each embedding an inner list of
 * movies or series. Mode 2 shows a grid of video thumbnails sized from the parent grid. The
 * context and extra fields change meaning per mode, so every use casts them to the type that mode
 * stores. Click listeners created during binding call back into this adapter, and openMovie and
 * openSeries start the detail screens for one section item.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ActionClickListener;
import app.callback.ImageLoader;
import app.callback.ImageRequest;
import app.common.ClickHandler;
import app.utils.LayoutInflaterUtils;
import handlers.ActivityProvider;
import app.handlers.CatchUpClickListener;
import model.EpgItem;
import app.model.HomeSection;
import app.model.MovieItem;
import app.model.SeriesItem;
import model.VideoItem;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import recycler.RecyclerAnimator;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DetailsSeriesActivity;

public final class ContentAdapter extends BaseAdapter {
    public final List items;
    /**
     * 0 for EPG, 1 for home sections and 2 for the video grid; every switch handles mode 2 in its
     * default branch.
     */
    public final int mode;
    /**
     * Holds a CatchUpClickListener in mode 0, the m0_2 context in mode 1 and the ActivityProvider in
     * mode 2.
     */
    public final Object context;
    /**
     * Holds the Boolean time-format flag in mode 0, the section type string in mode 1 and the item
     * list itself in mode 2.
     */
    public final Object extra;

    public ContentAdapter(ArrayList items, ActivityProvider callback) {
        this.mode = 2;
        this.items = items;
        this.extra = items;
        this.context = callback;
    }

    public ContentAdapter(androidx.fragment.app.FragmentActivity context, ArrayList items, String type) {
        this.mode = 1;
        this.context = context;
        this.items = items;
        this.extra = type;
    }

    /**
     * EPG mode; the flag is passed to FormatUtils.getTimestamp for both the start and the end
     * time.
     */
    public ContentAdapter(Boolean supportOneTouchEpg, ArrayList epgItems, CatchUpClickListener contextProvider) {
        this.mode = 0;
        this.context = contextProvider;
        this.items = epgItems;
        this.extra = supportOneTouchEpg;
    }

    @Override
    public int getItemCount() {
        // Every mode shows exactly one row per list element; progress rows in mode 1 come from
        // section types, not from an extra position.
        switch (this.mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        String type;
        switch (this.mode) {
            case 0:
                EpgViewHolder epgHolder = (EpgViewHolder) holder;
                EpgItem item = (EpgItem) this.items.get(position);
                // Titles are stored base64-encoded and decoded on every bind.
                epgHolder.titleText.setText(EncrypterUtils.decodeBase64(item.title));
                epgHolder.dateText.setText(FormatUtils.getTimestamp(item.start, (Boolean) this.extra) + " - " + FormatUtils.getTimestamp(item.end, (Boolean) this.extra));
                // Exactly one of the two markers is visible: the active label when active is 1,
                // the none label for any other value.
                epgHolder.activeText.setVisibility(item.active == 1 ? View.VISIBLE : View.GONE);
                epgHolder.noneText.setVisibility(item.active == 1 ? View.GONE : View.VISIBLE);
                epgHolder.fullLayout.setOnClickListener(new ActionClickListener(7, this, epgHolder));
                return;
            case 1:
                type = (String) this.extra;
                Context context = (Context) this.context;

                // Slider sections (view type 1) replace the inner adapter on every bind with a row
                // over the section's movies or series, chosen by the type string. Any other type
                // string sets no adapter.
                if (holder instanceof ListRowViewHolder) {
                    ListRowViewHolder listHolder = (ListRowViewHolder) holder;
                    RecyclerView recyclerView = listHolder.listView;

                    if (type.equals("date_movies")) {
                        recyclerView.setAdapter(new HomeRowAdapter(context, ((HomeSection) items.get(position)).movies, new ItemPosition(this, position)));
                    } else if (type.equals("date_series")) {
                        // The trailing byte argument selects the series overload of
                        // HomeRowAdapter.
                        recyclerView.setAdapter(new HomeRowAdapter(context, ((HomeSection) items.get(position)).series, new ItemPosition(this, position), (byte) 0));
                    }
                    return;
                }

                // Data sections (view type 2) read their section through getItemPosition() rather
                // than the bind position. They set the title, the inner row and a view-all button
                // whose listener receives 0 for movies and 1 for series.
                if (holder instanceof HeaderViewHolder) {
                    HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

                    RecyclerView recyclerView = headerHolder.listView;
                    TextView label = headerHolder.titleView;
                    View viewAll = headerHolder.iconView;

                    if (type.equals("date_movies")) {
                        label.setText(((HomeSection) items.get(headerHolder.getItemPosition())).title);
                        recyclerView.setAdapter(new HomeRowAdapter(context, ((HomeSection) items.get(headerHolder.getItemPosition())).movies,
                                (OnItemActionListener) new CategoryChangeHandler(this, headerHolder)));

                        viewAll.setOnClickListener(new CategoryOpenListener(this, headerHolder, 0));

                        // The view-all button appears only when the section holds at least 7
                        // items; with 6 or fewer it is hidden.
                        if (((HomeSection) items.get(headerHolder.getItemPosition())).movies.size() >= 7) {
                            viewAll.setVisibility(View.VISIBLE);
                        } else {
                            viewAll.setVisibility(View.GONE);
                        }
                    } else if (type.equals("date_series")) {
                        label.setText(((HomeSection) items.get(headerHolder.getItemPosition())).title);
                        recyclerView.setAdapter(new HomeRowAdapter(context, ((HomeSection) items.get(headerHolder.getItemPosition())).series,
                                (OnItemActionListener2) new CategoryChangeHandler(this, headerHolder)));

                        viewAll.setOnClickListener(new CategoryOpenListener(this, headerHolder, 1));

                        if (((HomeSection) items.get(headerHolder.getItemPosition())).series.size() >= 7) {
                            viewAll.setVisibility(View.VISIBLE);
                        } else {
                            viewAll.setVisibility(View.GONE);
                        }
                    }
                }
                // Progress holders (view type 0) need no binding and fall through to here.
                return;
            default:
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                VideoItem videoItem = (VideoItem) this.items.get(position);

                View itemView = videoHolder.itemView;
                View thumbContainer = videoHolder.thumbContainer;
                ImageView thumb = videoHolder.thumb;

                // The fallback column count is 5 on TV boxes and 3 elsewhere. It is used when no
                // grid manager is found or the parent has no usable width yet.
                int defaultCols = DeviceUtils.isTvBox(itemView.getContext()) ? 5 : 3;
                int spacing = (int) itemView.getResources().getDimension(R.dimen._4sdp);
                int fallbackScreenWidth = itemView.getResources().getDisplayMetrics().widthPixels;
                int itemWidth = 0;
                int columns = defaultCols;
                androidx.recyclerview.widget.RecyclerView rv = null;
                android.view.View parent = (android.view.View) itemView.getParent();
                // When the row is attached to a RecyclerView, columns is taken from a grid
                // manager's F or a staggered grid manager's p. The inner width is then shared out
                // after reserving one spacing per gap plus both edges.
                if (parent instanceof androidx.recyclerview.widget.RecyclerView) {
                    rv = (androidx.recyclerview.widget.RecyclerView) parent;
                    androidx.recyclerview.widget.RecyclerView.LayoutManager lm = rv.getLayoutManager();
                    if (lm instanceof androidx.recyclerview.widget.GridLayoutManager) {
                        columns = ((androidx.recyclerview.widget.GridLayoutManager) lm).getSpanCount();
                    } else if (lm instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager) {
                        columns = ((androidx.recyclerview.widget.StaggeredGridLayoutManager) lm).getSpanCount();
                    }

                    int availableWidth = rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
                    // With 1000 px available, spacing 8 and 3 columns, each item is (1000 - 8 * 4)
                    // / 3 = 322 px wide.
                    itemWidth = Math.max(0, (availableWidth - spacing * (columns + 1)) / columns);
                }

                // Zero occurs when the holder is not yet attached or the list has not been laid
                // out; the screen width with the default column count is used instead.
                if (itemWidth <= 0) {
                    itemWidth = Math.max(0, (fallbackScreenWidth - spacing * (defaultCols + 1)) / defaultCols);
                }

                if (itemWidth > 0) {
                    float aspectRatio;
                    // Uses height over width when both real sizes are known. Otherwise it uses
                    // 0.60 for vertical items and 1.10 for the rest.
                    if (videoItem.width > 0 && videoItem.height > 0) {
                        aspectRatio = (float) videoItem.height / (float) videoItem.width;
                    } else {
                        aspectRatio = videoItem.vertical ? 0.60f : 1.10f;
                    }
                    // Clamped to 0.45 to 1.10. A 1920x1080 video keeps 0.5625, so a 322 px item
                    // gets a 181 px thumbnail. A 1080x1920 one would be 1.78, is cut to 1.10, and
                    // gives 354 px.
                    aspectRatio = Math.max(0.45f, Math.min(aspectRatio, 1.10f));

                    int itemHeight = (int) (itemWidth * aspectRatio);

                    ViewGroup.LayoutParams params = thumbContainer.getLayoutParams();
                    // Layout params are rewritten only when the height changes, so rebinding a row
                    // of the same shape requests no new layout pass.
                    if (params.height != itemHeight) {
                        params.height = itemHeight;
                        thumbContainer.setLayoutParams(params);

                        ViewGroup.LayoutParams imageParams = thumb.getLayoutParams();
                        imageParams.height = itemHeight;
                        thumb.setLayoutParams(imageParams);
                    }
                }

                String url = videoItem.uri;
                // An empty or null URL skips the loader and shows the loading drawable directly.
                // Otherwise that drawable is both placeholder and error image, and an item's own
                // non-zero placeholder id replaces it before the request targets the thumbnail.
                if (!TextUtils.isEmpty(url)) {
                    ImageRequest request = ImageLoader.getInstance().load(url);
                    request.placeholder(R.drawable.bg_card_item_load);
                    request.error(R.drawable.bg_card_item_load);
                    request.crossFade = true;
                    request.load();
                    if (videoItem.placeholder != 0) request.data.placeholderId = videoItem.placeholder;
                    request.into(thumb, null);
                } else {
                    thumb.setImageResource(R.drawable.bg_card_item_load);
                }

                // The listener keeps the bind position, so a click reports the position the row
                // had when it was last bound.
                videoHolder.itemRoot.setOnClickListener(new ClickHandler(position, 5, this));
                return;
        }
    }

    /**
     * position selects the section and position2 the movie inside it. The movie's id, name, icon
     * and rating go to DetailsMovieActivity as extras, started from the stored context.
     */
    public void openMovie(int position, int position2) {
        HomeSection sectionData = (HomeSection) this.items.get(position);
        MovieItem movieData = (MovieItem) sectionData.movies.get(position2);

        Intent detailsIntent = new Intent((Context) this.context, DetailsMovieActivity.class);
        detailsIntent.putExtra("stream_id", movieData.streamId);
        detailsIntent.putExtra("stream_name", movieData.name);
        detailsIntent.putExtra("stream_icon", movieData.imageUrl);
        detailsIntent.putExtra("stream_rating", movieData.rating);
        ((Context) this.context).startActivity(detailsIntent);
    }

    /**
     * pos indexes the section's series list; the series id, name, rating and cover are passed to
     * DetailsSeriesActivity.
     */
    public void openSeries(int position, int pos) {
        HomeSection sectionData = (HomeSection) this.items.get(position);
        SeriesItem seriesData = (SeriesItem) sectionData.series.get(pos);

        Intent detailsIntent = new Intent((Context) this.context, DetailsSeriesActivity.class);
        detailsIntent.putExtra("series_id", seriesData.seriesId);
        detailsIntent.putExtra("series_name", seriesData.name);
        detailsIntent.putExtra("series_rating", seriesData.rating);
        detailsIntent.putExtra("series_cover", seriesData.cover);
        ((Context) this.context).startActivity(detailsIntent);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                // EPG mode always uses a single row layout, whatever the view type.
                return new EpgViewHolder(LayoutInflaterUtils.inflate(parent, R.layout.row_tab_epg_full, parent, false));
            case 1:
                BaseViewHolder viewHolder;
                // Slider sections get the banner layout and an inner grid manager configured with
                // s1(2).
                if (viewType == 1) {
                    View itemView = LayoutInflaterUtils.inflate(parent, R.layout.layout_home_ui_banner, parent, false);
                    ListRowViewHolder listHolder = new ListRowViewHolder(itemView);
                    viewHolder = listHolder;

                    listHolder.listView = itemView.findViewById(R.id.rv_banner);

                    GridLayoutManager layoutManager = new GridLayoutManager(parent.getContext(), 1);
                    layoutManager.setSpanCount(2);

                    listHolder.listView.setLayoutManager(layoutManager);
                    listHolder.listView.setItemAnimator(new RecyclerAnimator());

                    return listHolder;
                } else if (viewType == 2) {
                    View itemView = LayoutInflaterUtils.inflate(parent, R.layout.layout_home_ui_list, parent, false);
                    HeaderViewHolder headerHolder = new HeaderViewHolder(itemView);
                    viewHolder = headerHolder;

                    headerHolder.listView = itemView.findViewById(R.id.rv_home_cat);
                    headerHolder.titleView = itemView.findViewById(R.id.tv_home_title);
                    headerHolder.iconView = itemView.findViewById(R.id.btn_view_all);

                    GridLayoutManager layoutManager = new GridLayoutManager(parent.getContext(), 1);
                    layoutManager.setSpanCount(7);

                    headerHolder.listView.setLayoutManager(layoutManager);
                    headerHolder.listView.setItemAnimator(new RecyclerAnimator());

                    return headerHolder;
                } else {
                    // Any other view type, including 0 for unknown section types, gets a progress
                    // row.
                    viewHolder = new ProgressViewHolder(LayoutInflaterUtils.inflate(parent, R.layout.row_progressbar, parent, false));
                }
                return viewHolder;
            default:
                return new VideoViewHolder(LayoutInflaterUtils.inflate(parent, R.layout.row_video_list, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 1:
                // Section types map to view types: "data" to 2, "slider" to 1 and anything else to
                // 0, which onCreateViewHolder turns into a progress row.
                String sectionType = ((HomeSection) this.items.get(position)).type;
                switch (sectionType) {
                    case "data":
                        return 2;
                    case "slider":
                        return 1;
                    default:
                        return 0;
                }
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.mode) {
            case 1:
                // Mode 1 uses the adapter position as the item id; the other modes keep the base
                // behaviour.
                return position;
            default:
                return super.getItemId(position);
        }
    }
}
