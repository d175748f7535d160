/*
 * The app's notifications: the backend's list (GET /notifications, with the device's session token
 * when there is one) less those the user removed, whose ids stay in hidden_notify_ids until the
 * session is cleared. A row opens NotificationsWebActivity; its remove button hides it.
 */
package lantevik.welmetro.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.api.ApiClient;
import app.api.ApiResponse;
import app.api.DeviceSession;
import app.api.MultiActionClickListener;
import app.api.ResponseCallback;
import app.handlers.PaddingInsetsListener;
import app.model.NotificationItem;
import app.session.SessionHolder;
import app.ui.EpgLogoAdapter;
import sorting.ItemComparator;
import utils.ActivityUtils;

public class NotificationsActivity extends b_2 implements ResponseCallback, ItemComparator {

    public static final int DEFAULT_CODE = 0;

    public final ArrayList<NotificationItem> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public EpgLogoAdapter adapter;
    public SharedPreferences prefs;

    @Override
    public int M() {
        return R.layout.activity_gallery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        ActivityUtils.preparePage(this, new PaddingInsetsListener(14));
        findViewById(R.id.iv_back_page).setOnClickListener(new MultiActionClickListener(this, 17));
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_page_title)).setText(R.string.post_notification);

        // The preferences come from the second field of a kind-5 SessionHolder; the cast holds
        // only if that field is a SharedPreferences. The same store keeps hidden_notify_ids for
        // onResponse and onRemove.
        prefs = (SharedPreferences) new SessionHolder(this, 5).second;
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the same items list, so every change to items below is followed by a
        // notify call on it.
        adapter = new EpgLogoAdapter(items, this);
        recyclerView.setAdapter(adapter);
        // The answer arrives through onResponse, and the list stays empty until it does.
        ApiClient.sendAsync("GET", "/notifications", null, DeviceSession.getInstance(this).jwtToken, this);
    }

    /** On the request's thread: the list goes to the screen on the main thread. */
    @Override
    public void onResponse(ApiResponse response) {
        // The rows are filtered into a separate list off the main thread, so items is only ever
        // changed on the UI thread.
        ArrayList<NotificationItem> loaded = new ArrayList<>();
        // A failed request, or a body that is not a JSON array, leaves loaded empty, and the
        // screen then shows its empty state.
        if (response.isSuccessful() && response.message instanceof JSONArray) {
            JSONArray array = (JSONArray) response.message;
            Set<String> hidden = prefs.getStringSet("hidden_notify_ids", new HashSet<>());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                // optJSONObject gives null for entries that are not objects, so those are skipped.
                // An entry with no id is compared as the empty string.
                if (object != null && !hidden.contains(object.optString("id"))) {
                    loaded.add(new NotificationItem(object));
                }
            }
        }
        runOnUiThread(() -> {
            // If the screen closed before the answer came, the rows are dropped.
            if (isFinishing()) return;
            // onCreate sends one request, so items is still empty here and addAll fills it once.
            items.addAll(loaded);
            adapter.notifyDataSetChanged();
            updateEmpty();
            if (!items.isEmpty() && DeviceUtils.isTvBox(this)) recyclerView.requestFocus();
        });
    }

    @Override
    public void onOpen(int position) {
        // A row clicked while it is being removed has no position any more.
        if (position < 0 || position >= items.size()) return;
        NotificationItem item = items.get(position);
        startActivity(new Intent(this, NotificationsWebActivity.class)
                .putExtra("title", item.title)
                .putExtra("description", item.description)
                .putExtra("url", item.url));
    }

    @Override
    public void onRemove(int position) {
        if (position < 0 || position >= items.size()) return;
        NotificationItem item = items.remove(position);
        // The set returned by getStringSet is copied before adding, because SharedPreferences
        // requires that the returned set is not changed in place.
        Set<String> hidden = new HashSet<>(prefs.getStringSet("hidden_notify_ids", new HashSet<>()));
        hidden.add(item.id);
        // apply saves in the background. Once saved, a reopened screen filters this id out in
        // onResponse.
        prefs.edit().putStringSet("hidden_notify_ids", hidden).apply();
        // The row is removed from items first, so the adapter is told the same position it had
        // before.
        adapter.notifyItemRemoved(position);
        updateEmpty();
    }

    private void updateEmpty() {
        // This shows either the list or the fl_empty layout, depending on whether any rows are
        // left.
        ActivityUtils.showEmpty(this, recyclerView, findViewById(R.id.fl_empty), items.isEmpty());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the list at once, instead of first going through the default key handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
