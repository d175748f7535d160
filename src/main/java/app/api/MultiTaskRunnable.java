/*
 * Runnable that carries one target, one int value and one extra object, and uses them differently
 * per kind. Its jobs are updating a download progress bar, dispatching activity results,
 * forwarding list and media events, fetching one channel's EPG, scrolling or repositioning UI, and
 * notifying a listener set. The two constructors store the same fields and differ only in argument
 * order. Casts in run() rely on each kind being paired with matching target and extra types.
 */
package app.api;

import android.content.Intent;
import android.content.IntentSender;
import android.util.Pair;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import playback.ForwardingListener;

import recycler.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import lantevik.welmetro.activity.EPGOneActivity;
import lantevik.welmetro.activity.LiveTvActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import metrics.CategoryActionsPopup;

public final class MultiTaskRunnable implements Runnable {

    // Selects which action run() performs
    public final int kind;
    public final Object target;
    public final int value;
    public final Object extra;

    public MultiTaskRunnable(Object target, int value, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ProgressBar progressBar = (ProgressBar) target;
                TextView percentText = (TextView) extra;
                progressBar.setIndeterminate(false);
                progressBar.setProgress(value);
                // Locale.ROOT keeps ASCII digits in the label, so a value of 42 shows as 42%
                // whatever the device locale.
                percentText.setText(String.format(Locale.ROOT, "%d%%", value));
                break;
            // value is the request code, and the synchronous result's value is dispatched for it
            // through the registry.
            case 1:
                ((androidx.activity.result.ActivityResultRegistry) target).dispatchResult(value,
                        ((androidx.activity.result.contract.ActivityResultContract.SynchronousResult) extra).getValue());
                break;
            case 2:
                androidx.activity.result.ActivityResultRegistry rigs2 = (androidx.activity.result.ActivityResultRegistry) target;
                IntentSender.SendIntentException e = (IntentSender.SendIntentException) extra;
                // A failed IntentSender launch is reported as result code 0 (RESULT_CANCELED),
                // with the exception placed in an intent under the INTENT_SENDER_REQUEST action.
                rigs2.dispatchResult(value, 0,
                        new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e));
                break;
            case 3:
                ((listupdates.PayloadUpdater) target).receiver.onItemChanged(value, extra);
                break;
            case 4:
                ForwardingListener callback = (ForwardingListener) target;
                Pair<Integer, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId> params = (Pair<Integer, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId>) extra;
                analytics.AnalyticsDispatcher engine = (analytics.AnalyticsDispatcher) callback.owner.eventHandler;
                // The pair supplies the window index and media period id, and value is passed as
                // the third argument.
                engine.notifyEvent(params.first, params.second, value);
                break;
            case 5:
                androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher callback2 = (androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher) target;
                sessionevents.EventReceiver renderers = (sessionevents.EventReceiver) extra;
                renderers.notifyEvent(callback2.windowIndex, callback2.mediaPeriodId, value);
                break;
            case 6:
                EPGOneActivity activity2 = (EPGOneActivity) target;
                AtomicInteger progress = (AtomicInteger) extra;
                // value is the position in liveList whose stream id is requested; the same value
                // is handed on to the task posted at the end.
                String streamId = ((app.model.CategoryItem) activity2.liveList.get(value)).id;
                ArrayList<app.model.EpgEntry> epgList = new ArrayList<>();
                // Any failure in the request or parsing is swallowed, keeping whatever entries
                // were parsed before it, possibly none.
                try {
                    http.FormPayload formBody = app.config.AppHelper.buildActionForm("get_simple_data_table", "stream_id", streamId,
                            activity2.userSession.getUsername(), activity2.userSession.getPassword());
                    String response = app.config.AppHelper.fetchWithFallback(activity2.userSession.encryptServerPath("player_api.php"), formBody);
                    JSONObject object = new JSONObject(response);
                    if (object.has("epg_listings")) {
                        JSONArray epgArray = object.getJSONArray("epg_listings");
                        // Each listing becomes an EpgEntry of title, start_timestamp and
                        // stop_timestamp; optString gives empty text for absent keys.
                        for (int j = 0; j < epgArray.length(); j++) {
                            JSONObject epgObj = epgArray.getJSONObject(j);
                            String startDate = epgObj.optString("start");
                            String endDate = epgObj.optString("end");
                            String title = epgObj.optString("title");
                            String startTimestamp = epgObj.optString("start_timestamp");
                            String stopTimestamp = epgObj.optString("stop_timestamp");
                            epgList.add(new app.model.EpgEntry(title, startTimestamp, stopTimestamp));
                        }
                    }
                } catch (Exception ignored) {
                }
                // Results go back through the activity's handler as IndexedTask kind 2, carrying
                // the same position, the list and the shared counter.
                activity2.handler.post(new tasks.IndexedTask(activity2, value, epgList, progress, 2));
                break;
            case 7:
                LiveTvActivity activity3 = (LiveTvActivity) target;
                String selectedCategoryId = (String) extra;
                int unused = LiveTvActivity.DEFAULT_CODE;
                // value is reduced by one before scrolling, so a value of 1 scrolls to index 0
                // within the chosen category.
                activity3.scrollToChannel(value - 1, selectedCategoryId);
                break;
            case 8:
                CategoryActionsPopup popup = (CategoryActionsPopup) target;
                RecyclerView recyclerView = (RecyclerView) extra;
                // findViewHolderForAdapterPosition returns null when that row is not laid out, and
                // the popup is then left in place; it is also left alone once it is no longer
                // showing.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(value);
                if (holder != null && ((PopupWindow) popup.window).isShowing()) {
                    popup.positionAt(holder.itemView);
                }
                break;
            default:
                CopyOnWriteArraySet<mediautil.ListenerHolder> listeners =
                        (CopyOnWriteArraySet<mediautil.ListenerHolder>) target;
                mediautil.ListenerEvent action = (mediautil.ListenerEvent) extra;
                // The copy-on-write set iterates over a snapshot, so listeners added or removed
                // while action runs do not change this pass.
                for (mediautil.ListenerHolder listenerHolder : listeners) {
                    if (!listenerHolder.released) {
                        // Released holders are skipped. A value of -1 adds no flag but still marks
                        // flags as changed and invokes the action.
                        if (value != -1) {
                            listenerHolder.flags.add(value);
                        }
                        listenerHolder.flagsChanged = true;
                        action.invoke(listenerHolder.listener);
                    }
                }
                break;
        }
    }

    public MultiTaskRunnable(Object target, Object extra, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.value = value;
    }
}
