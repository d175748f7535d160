/*
 * Lists saved playlist entries in a RecyclerView, followed by one extra "add" row at the end. Each
 * entry row shows a type label, the name and an expiry line. Expiry strings live in a static cache
 * shared by every adapter instance, and missing ones are fetched on a two-thread executor through
 * ExpiryFetcher. The entry whose key equals activeId is drawn as activated. deletePlaylist sends
 * an authenticated DELETE request for one entry.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiClient;
import app.api.DeviceSession;
import app.api.MultiActionClickListener;
import app.callback.CallbackHandler;
import app.handlers.InsetsHandler;
import http.RequestClient;
import app.model.PlaylistEntry;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import tasks.ExpiryFetcher;
import lantevik.welmetro.utils.helper.DatabaseHelper;

public final class PlaylistAdapter extends BaseAdapter {

    public final List items;
    public final CallbackHandler callback;
    public final String activeId;
    public final Context context;
    public final DatabaseHelper helper;
    /**
     * Keyed by entry key. Because it is static, values fetched for one adapter are reused by later
     * adapters and survive list rebuilds.
     */
    public static final ConcurrentHashMap expiryCache = new ConcurrentHashMap<>();
    /**
     * Shared by every instance, so at most two expiry fetches run at once across all adapters.
     */
    public static final java.util.concurrent.ExecutorService executor =
            java.util.concurrent.Executors.newFixedThreadPool(2);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PlaylistAdapter(Context context, ArrayList items, String activeId, CallbackHandler callback) {
        this.items = items;
        this.callback = callback;
        this.context = context;
        this.activeId = activeId;
        this.helper = new DatabaseHelper(context);
    }

    @Override
    public int getItemCount() { return items.size() + 1; }

    @Override
    public int getItemViewType(int position) { return position < items.size() ? 0 : 1; }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof AddViewHolder) {
            ((AddViewHolder) baseViewHolder).background.setOnClickListener(
                    new MultiActionClickListener(this, 22));
            return;
        }

        UserViewHolder holder = (UserViewHolder) baseViewHolder;
        PlaylistEntry data = (PlaylistEntry) items.get(position);

        String subText;
        switch (data.type != null ? data.type : "") {
            case "stream": subText = "1-stream"; break;
            case "playlist": subText = "M3U Playlist"; break;
            default: subText = ""; break;
        }

        holder.subText.setText(subText);
        holder.subText.setVisibility(subText.isEmpty() ? View.GONE : View.VISIBLE);

        holder.nameText.setText(data.name != null ? data.name : "");

        // The view is tagged with the key it now shows before any fetch is queued, so the tag
        // changes whenever the holder is rebound to another entry.
        holder.expiryText.setTag(data.key);

        String cachedExpiry = (String) expiryCache.get(data.key);
        // A cached empty string still counts as a hit and hides the line without refetching. Only
        // a missing key queues a fetch, and the line stays hidden until bindExpiry is called for
        // it.
        if (cachedExpiry != null) {
            bindExpiry(holder, cachedExpiry);
        } else {
            holder.expiryText.setVisibility(View.GONE);
            executor.execute(new ExpiryFetcher(this, data, data.key, holder, 7));
        }

        // A highlight needs a real active id: null, empty or "0" never activates a row, even one
        // whose key is "0".
        boolean isActive = activeId != null && !activeId.isEmpty()
                && !"0".equals(activeId)
                && activeId.equals(data.key);
        holder.backgroundLayout.setActivated(isActive);

        holder.backgroundLayout.setOnClickListener(new ActionClickListener(1, this, holder));
        holder.backgroundLayout.setOnLongClickListener(new ProfileLongClickListener(this, holder, 2));
    }

    /**
     * An empty expiry hides the line; a value such as "30 days" is shown as "Expires: 30 days".
     */
    public static void bindExpiry(UserViewHolder holder, String expiry) {
        if (expiry.isEmpty()) {
            holder.expiryText.setVisibility(View.GONE);
        } else {
            holder.expiryText.setText("Expires: " + expiry);
            holder.expiryText.setVisibility(View.VISIBLE);
        }
    }

    public void deletePlaylist(PlaylistEntry playlist) {
        // Entries without a positive id, and sessions without a token, return quietly with no
        // request sent.
        if (playlist.id <= 0) return;
        DeviceSession session = DeviceSession.getInstance(context);
        String tkn = session.jwtToken;
        if (tkn == null || tkn.isEmpty()) return;
        InsetsHandler callback = new InsetsHandler(playlist);
        RequestClient client = ApiClient.client;
        JSONObject body = new JSONObject();
        try {
            body.put("id", playlist.id);
        } catch (JSONException e) {
        }
        // Sends the body {"id": id} with the session token, and the response goes to an
        // InsetsHandler built around the same entry.
        ApiClient.sendAsync("DELETE", "/playlist", body, tkn, callback);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder viewHolder;
        // View type 1 is the trailing add row; every other type inflates a profile row.
        if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.row_users_add, parent, false);
            viewHolder = new AddViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.row_users_profile, parent, false);
            viewHolder = new UserViewHolder(itemView);
        }
        return viewHolder;
    }
}
