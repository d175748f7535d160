/*
 * Shows either logo rows or notification rows, chosen by the constructor. The one-argument form
 * sets viewType 0 and shows CategoryItem titles and logos in row_epg_logo rows; the form that also
 * takes an ItemComparator sets viewType 1 and shows NotificationItem rows (row_notification), whose
 * clicks go to that listener. onCreateViewHolder finds the views and stores them on the holder,
 * and onBindViewHolder reads them back from there, so the two methods must stay in step on which
 * fields they use.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import app.model.CategoryItem;
import app.model.NotificationItem;
import sorting.ItemComparator;
import app.utils.LayoutInflaterUtils;

import java.util.List;

public final class EpgLogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at construction: 0 for logo rows, 1 for notification rows.
     */
    public final int viewType;
    public final List items;
    /** Told when a notification row is opened or removed; null for logo rows. */
    public final ItemComparator listener;

    public EpgLogoAdapter(List ARRAY_LIST, ItemComparator listener) {
        this.viewType = 1;
        this.items = ARRAY_LIST;
        this.listener = listener;
    }
    public EpgLogoAdapter(List ARRAY_LIST) {
        this.viewType = 0;
        this.items = ARRAY_LIST;
        this.listener = null;
    }
    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                EpgLogoViewHolder epgHolder = (EpgLogoViewHolder) holder;
                // Elements must be CategoryItem in logo mode; any other element throws on the
                // cast.
                CategoryItem objbean = (CategoryItem) items.get(position);
                TextView epgTitle = epgHolder.title;
                ImageView epgLogo = epgHolder.logo;
                epgTitle.setText(objbean.name);

                // A logo with a URL is requested at 300 by 300, with bg_color_load passed to i and
                // d; a null or empty URL shows bg_card_item_load. If building the request throws,
                // the exception is caught and the image view is left as it was.
                try {
                    String url = objbean.imageUrl;
                    if (url != null && !url.isEmpty()){
                        qe.g0 request = qe.a0_2.d().e(url);
                        request.b.a(300, 300);
                        request.a();
                        request.i(R.color.bg_color_load);
                        request.d(R.color.bg_color_load);
                        request.g(epgLogo, null);
                    } else {
                        epgLogo.setImageResource(R.drawable.bg_card_item_load);
                    }
                } catch(Exception e) {
                    epgLogo.setImageResource(R.drawable.bg_card_item_load);
                }
                break;
            default:
                NotificationViewHolder noHolder = (NotificationViewHolder) holder;
                NotificationItem item = (NotificationItem) items.get(position);
                TextView notifyTitle = noHolder.title;
                notifyTitle.setText(item.title);
                ((TextView) holder.itemView.findViewById(R.id.tv_notify_sub_title)).setText(item.description);
                ((TextView) holder.itemView.findViewById(R.id.tv_notify_on)).setText(item.date);
                holder.itemView.setOnClickListener(v -> listener.onOpen(holder.getBindingAdapterPosition()));
                holder.itemView.findViewById(R.id.tv_remove_notification).setOnClickListener(v -> listener.onRemove(holder.getBindingAdapterPosition()));
                break;
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // Both branches ignore the type argument and go by viewType alone.
        switch (viewType) {
            case 0:
                View layout = LayoutInflaterUtils.inflate(parent, R.layout.row_epg_logo, parent, false);
                EpgLogoViewHolder epgHolder = new EpgLogoViewHolder(layout);
                // The views are assigned here rather than in the holder's constructor, so an
                // EpgLogoViewHolder is complete only after these two lines.
                epgHolder.logo = layout.findViewById(R.id.iv_epg_logo);
                epgHolder.title = layout.findViewById(R.id.iv_epg_title);
                return epgHolder;
            default:
                View layoutNotify = LayoutInflaterUtils.inflate(parent, R.layout.row_notification, parent, false);
                NotificationViewHolder notifyHolder = new NotificationViewHolder(layoutNotify);
                // Only the title is stored on the notification holder.
                notifyHolder.title = layoutNotify.findViewById(R.id.tv_notify_title);
                TextView notifySubTitle = layoutNotify.findViewById(R.id.tv_notify_sub_title);
                TextView notifyOn = layoutNotify.findViewById(R.id.tv_notify_on);
                TextView removeNotify = layoutNotify.findViewById(R.id.tv_remove_notification);
                RelativeLayout mainLayout = layoutNotify.findViewById(R.id.rl_notify);
                return notifyHolder;
        }
    }
}
