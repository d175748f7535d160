/*
 * Supplies rows for two different lists, chosen once by the constructor and kept in mode. Mode 0
 * shows category filter rows with lock, hidden and selected marks; mode 1 shows a series' episodes
 * with thumbnail, number, watched state and duration. Every override switches on mode, and host
 * and progressStore change meaning with it: in mode 0 host is the category list, and in mode 1
 * host is the DetailsSeriesActivity while progressStore is a DatabaseHelper read for saved seek
 * positions. Taps go to ActionClickListener with code 9 for categories or 16 for episodes.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.nemosofts.utils.FormatUtils;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ActionClickListener;
import app.callback.RefreshCallback;
import app.utils.LayoutInflaterUtils;
import app.handlers.SeriesPlaybackCallback;
import app.handlers.TaskRunnable;
import app.model.Category;
import app.model.Episode;
import app.player.CallbackAdapter;
import g5.b0_2;
import g5.b1_2;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.utils.helper.DatabaseHelper;

public final class SeriesListAdapter extends b0_2 {

    public final Object callback;
    public final List items;
    public String query;

    public final int mode;
    /**
     * Mode 1 stores a DatabaseHelper here; mode 0 compares each row against it, and the mode 0
     * constructor leaves it null.
     */
    public Object progressStore;
    public Object host;

    public SeriesListAdapter(DetailsSeriesActivity detailsSeriesActivity, ArrayList arrayList, String str, SeriesPlaybackCallback seriesPlaybackCallback) {
        this.mode = 1;
        this.host = detailsSeriesActivity;
        this.items = arrayList;
        this.callback = seriesPlaybackCallback;
        this.query = str;
        this.progressStore = new DatabaseHelper(detailsSeriesActivity);
    }

    /**
     * Redraws one category row by finding it in host, so it relies on mode 0, where host is the
     * list. A null category, or one not found (index -1), triggers nothing.
     */
    public void refreshItem(Category category) {
        if (category != null) {
            int size = ((List) this.host).indexOf(category);
            if (size >= 0) {
                notifyItemChanged(size);
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((List) this.host).size();
            default:
                return this.items.size();
        }
    }

    /**
     * Mode 1 uses the position as the id, so the episode at position 2 has id 2; mode 0 keeps the
     * inherited id.
     */
    @Override
    public long getItemId(int i) {
        switch (this.mode) {
            case 1:
                return i;
            default:
                return super.getItemId(i);
        }
    }

    // =======================================================================
    // Overrides
    // =======================================================================
    @Override
    public final void onBindViewHolder(b1_2 baseViewHolder, int i) {
        switch (this.mode) {
            case 0:
                CategoryCheckViewHolder holder = (CategoryCheckViewHolder) baseViewHolder;
                Category item = (Category) ((List) this.host).get(i);

                TextView textView = holder.checkText;
                View containerView = holder.checkboxContainer;

                textView.setText(item.name);

                holder.lockIcon.setVisibility(item.locked ? View.VISIBLE : View.GONE);
                // Hidden categories stay listed. The icon and an alpha of 0.5 on holder.a mark
                // them, independent of the lock icon, so a row can show both.
                holder.hiddenIcon.setVisibility(item.hidden ? View.VISIBLE : View.GONE);
                holder.a.setAlpha(item.hidden ? 0.5f : 1.0f);

                // In this mode progressStore holds the selected category
                holder.selectedOverlay.setVisibility(item == (Category) progressStore ? View.VISIBLE : View.GONE);

                containerView.setOnClickListener(new ActionClickListener(9, this, item));
                // The tap and the long press both carry the Category; the long press also gets the
                // holder and uses ItemLongClickListener mode 0.
                containerView.setOnLongClickListener(new ItemLongClickListener(this, item, holder, 0));
                return;
            default:
                EpisodeHolder holder1 = (EpisodeHolder) baseViewHolder;
                Context context = (DetailsSeriesActivity) this.host;
                Episode item1 = (Episode) this.items.get(i);

                // Image errors are caught here so that the text fields below are still bound for
                // the row.
                try {
                    String img = item1.imageUrl;
                    TaskRunnable taskRunnable2 = new TaskRunnable(4, this, holder1);
                    // With no image URL, taskRunnable2 runs at once on the holder. Otherwise the
                    // same task is wrapped in a RefreshCallback and passed with the thumbnail view
                    // to the request.
                    if (TextUtils.isEmpty(img)) {
                        taskRunnable2.run();
                    } else {
                        qe.g0 imageRequest = qe.a0_2.d().e(img);
                        imageRequest.b.a(450, 300);
                        imageRequest.a();
                        imageRequest.i(R.drawable.placeholder_horizontal);
                        imageRequest.d(R.drawable.placeholder_horizontal);
                        imageRequest.g(holder1.thumbnail, new RefreshCallback(taskRunnable2, 24));
                    }
                } catch (Exception e) {
                    holder1.thumbnail.setImageResource(R.drawable.placeholder_horizontal);
                }

                TextView textView1 = holder1.titleView;
                TextView textView2 = holder1.durationView;

                // The title comes from the position, not from the episode data: position 0 shows
                // the label formatted with 1.
                textView1.setText(context.getString(R.string.episode_label, i + 1));
                boolean watched;
                try {
                    // Any saved seek position above 0 under the epi_seek key for this id and title
                    // counts as watched. A lookup error counts as unwatched instead of breaking
                    // the bind.
                    watched = ((DatabaseHelper) progressStore).getSeekPosition("epi_seek", item1.id, item1.title) > 0;
                } catch (Exception e) {
                    watched = false;
                }
                holder1.watchedStatusView.setText(context.getString(watched ? R.string.watched : R.string.unwatched));

                try {
                    // An empty formatted duration, or a formatting error, hides the view. A
                    // recycled row is made visible again whenever a duration exists.
                    String dur = FormatUtils.formatTimeDuration(item1.duration);
                    if (TextUtils.isEmpty(dur)) {
                        textView2.setVisibility(View.GONE);
                    } else {
                        textView2.setVisibility(View.VISIBLE);
                        textView2.setText(dur);
                    }
                } catch (Exception e) {
                    textView2.setVisibility(View.GONE);
                }

                holder1.a.setOnClickListener(new ActionClickListener(16, this, holder1));
                return;
        }
    }

    @Override
    public final b1_2 onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.mode) {
            case 0:
                View cView = LayoutInflaterUtils.inflate(parent, R.layout.row_cat_filter, parent, false);
                return new CategoryCheckViewHolder(cView);
            default:
                View eView = LayoutInflaterUtils.inflate(parent, R.layout.row_list_episodes, parent, false);
                return new EpisodeHolder(eView);
        }
    }

    /**
     * Category filter mode: the same list serves as both items and host, so both counts agree, and
     * query starts empty.
     */
    public SeriesListAdapter(ArrayList arrayList, CallbackAdapter callbackAdapter) {
        this.mode = 0;
        this.query = "";
        this.items = arrayList;
        this.host = arrayList;
        this.callback = callbackAdapter;
    }
}
