/*
 * Counts the saved playlists off the main thread and shows the number in the home count label.
 * doInBackground stores the size in a field, which onPostExecute then reads to fill the label.
 */
package app.handlers2;

import android.widget.TextView;

import com.homeplayer.pro.R;

import app.config.AsyncTaskBase;
import lantevik.welmetro.activity.ui.OneUIActivity;

public final class PlaylistCountTask extends AsyncTaskBase {
    private final OneUIActivity activity;
    /**
     * Stays 0 if the database call throws.
     */
    private int playlistCount = 0;

    public PlaylistCountTask(OneUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String doInBackground() {
        try {
            this.playlistCount = this.activity.dbHelper.getPlaylists().size();
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // The status is never checked, so a failed count still shows the text with 0 playlists.
        String status = (String) result;
        OneUIActivity activity = this.activity;
        // Skips the update when the activity is finishing, and also when the label view is null.
        if (activity.isFinishing()) {
            return;
        }
        TextView countView = activity.playlistCountView;
        if (countView != null) {
            countView.setText(activity.getString(R.string.home_count_playlists, Integer.valueOf(this.playlistCount)));
        }
    }
}
