/*
 * Replays an archived programme of the catch-up guide (kind 0, a tab of CatchUpEpgActivity). In
 * the background it builds the provider's timeshift address, <server>/timeshift/<user>/<pass>/
 * <minutes>/<yyyy-MM-dd:HH-mm>/<stream id>.ts, from the programme's start and end, and checks that
 * the provider answers it; then the player opens it as a single video, or the not-available
 * message is shown.
 */
package app.handlers;

import android.content.Intent;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.EncrypterUtils;

import com.homeplayer.pro.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.config.AppHelper;
import app.config.AsyncTaskBase;
import lantevik.welmetro.activity.CatchUpEpgActivity;
import lantevik.welmetro.activity.ExoPlayerActivity;
import model.EpgItem;

public final class CatchUpTask extends AsyncTaskBase {

    public final CatchUpEpgActivity activity;
    public final EpgItem item;
    public final int kind;
    public String url;
    public long durationMinutes;

    public CatchUpTask(CatchUpEpgActivity activity, EpgItem item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public String doInBackground() {
        try {
            // Programme times are read and written in the device's zone, as the guide gave them.
            SimpleDateFormat guide = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date start = guide.parse(item.startTime);
            Date end = guide.parse(item.endTime);
            durationMinutes = (end.getTime() - start.getTime()) / 60000L;
            if (durationMinutes <= 0) {
                return "0";
            }
            url = activity.preferences.encryptServerPath("") + "timeshift/" + activity.preferences.getUsername() + "/"
                    + activity.preferences.getPassword() + "/" + durationMinutes + "/"
                    + new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.getDefault()).format(start) + "/" + activity.streamId + ".ts";
            // Only the answer's status is read, not the stream.
            try (okhttp3.Response response = AppHelper.HTTP_CLIENT.client
                    .newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
                return response.isSuccessful() ? "1" : "0";
            }
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        if (!"1".equals(result)) {
            Toasty.makeText(activity, activity.getString(R.string.catch_up_not_available), 3);
            return;
        }
        Intent intent = new Intent(activity, ExoPlayerActivity.class);
        intent.putExtra("player_type", "single");
        intent.putExtra("video_name", EncrypterUtils.decodeBase64(item.title));
        intent.putExtra("video_url", url);
        intent.putExtra("catchup_duration_ms", durationMinutes * 60 * 1000);
        activity.startActivity(intent);
    }
}
