/*
 * Builds an EPG screen from two levels of list. In mode 0, each category becomes a row whose type
 * picks a logo strip, a nested listings list or a progress row. A listings row creates another
 * EpgAdapter in mode 1 over the category's children, which shows one programme per row with a
 * decoded title and a formatted time range. use24Hour is handed down to the nested adapter, so
 * both levels format times the same way.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.List;

import model.EpgCategory;
import app.model.EpgEntry;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import recycler.RecyclerAnimator;
import app.utils.LayoutInflaterUtils;
import lantevik.welmetro.activity.EPGTwoActivity;

public final class EpgAdapter extends BaseAdapter {
    public final List items;
    /**
     * 0 for the category list and 1 for a listings row; the default branches handle 1.
     */
    public final int mode;
    public final Boolean use24Hour;

    public EpgAdapter(EPGTwoActivity context, Boolean use24Hour, ArrayList categories) {
        this.mode = 0;
        this.items = categories;
        this.use24Hour = use24Hour;
    }

    /**
     * Listings mode, used for the inner list of a listings category.
     */
    public EpgAdapter(Boolean use24Hour, List epgListings) {
        this.mode = 1;
        this.items = epgListings;
        this.use24Hour = use24Hour;
    }


    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                if (holder instanceof SubListViewHolder) {
                    SubListViewHolder subHolder = (SubListViewHolder) holder;

                    // Logo rows get a fresh EpgLogoAdapter, built from the category children, on
                    // every bind; the category is looked up through getItemPosition().
                    EpgLogoAdapter adapter = new EpgLogoAdapter(((EpgCategory) this.items.get(subHolder.getItemPosition())).children);
                    subHolder.recyclerView.setAdapter(adapter);
                    return;
                }

                if (holder instanceof NestedListViewHolder) {
                    NestedListViewHolder nestedHolder = (NestedListViewHolder) holder;

                    // Listings rows wrap the category's children in a new mode-1 adapter on every
                    // bind, passing the same use24Hour flag.
                    List listings = ((EpgCategory) this.items.get(nestedHolder.getItemPosition())).children;

                    EpgAdapter adapter = new EpgAdapter(use24Hour, listings);
                    nestedHolder.recyclerView.setAdapter(adapter);
                }
                // Progress rows (type 0) need no binding.
                return;
            default:
                TextPairViewHolder epgHolder = (TextPairViewHolder) holder;
                EpgEntry data = (EpgEntry) this.items.get(position);
                // Titles are base64-decoded at bind time. The time line reads "start - end", with
                // both ends formatted using use24Hour.
                epgHolder.titleText.setText(EncrypterUtils.decodeBase64(data.title));
                String time = FormatUtils.getTimestamp(data.start, this.use24Hour) + " - " +
                        FormatUtils.getTimestamp(data.end, this.use24Hour);
                epgHolder.subtitleText.setText(time);
                return;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                BaseViewHolder viewHolder;
                // Logo and listings rows inflate the same categories layout and keep its inner
                // RecyclerView on the holder, with a LinearLayoutManager(0) and a
                // RecyclerAnimator. They differ only in holder type, which decides how
                // onBindViewHolder fills the list.
                if (viewType == 1) {
                    View view = LayoutInflaterUtils.inflate(parent, R.layout.layout_home_ui_categories, parent, false);
                    SubListViewHolder subHolder = new SubListViewHolder(view);
                    viewHolder = subHolder;

                    RecyclerView recyclerView = view.findViewById(R.id.rv_home_cat);
                    subHolder.recyclerView = recyclerView;

                    recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), 0, false));
                    recyclerView.setItemAnimator(new RecyclerAnimator());
                } else if (viewType == 2) {
                    View view = LayoutInflaterUtils.inflate(parent, R.layout.layout_home_ui_categories, parent, false);
                    NestedListViewHolder nestedListViewHolder = new NestedListViewHolder(view);
                    viewHolder = nestedListViewHolder;

                    RecyclerView recyclerView = view.findViewById(R.id.rv_home_cat);
                    nestedListViewHolder.recyclerView = recyclerView;

                    recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), 0, false));
                    recyclerView.setItemAnimator(new RecyclerAnimator());
                } else {
                    View view = LayoutInflaterUtils.inflate(parent, R.layout.layout_progressbar, parent, false);
                    viewHolder = new ProgressViewHolder(view);

                    view.findViewById(R.id.progressBar);
                }
                return viewHolder;
            default:
                // Listing rows store their title and time TextViews on the holder right after
                // inflation.
                View view = LayoutInflaterUtils.inflate(parent, R.layout.row_epg_listings, parent, false);
                TextPairViewHolder epgHolder = new TextPairViewHolder(view);
                epgHolder.titleText = view.findViewById(R.id.iv_epg_test);
                epgHolder.subtitleText = view.findViewById(R.id.iv_epg_start_time);
                return epgHolder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 0:
                // Null or unknown category types give 0, a progress row; "logo" gives 1 and
                // "listings" gives 2.
                return ((EpgCategory) this.items.get(position)).type != null
                        ? (((EpgCategory) this.items.get(position)).type.equals("logo") ? 1
                        : (((EpgCategory) this.items.get(position)).type.equals("listings") ? 2 : 0))
                        : 0;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.mode) {
            case 0:
                // Category mode uses the position as the item id; listings mode keeps the base
                // behaviour.
                return position;
            default:
                return super.getItemId(position);
        }
    }
}
