/*
 * The movie load of PlayBoxActivity (and of the screens built on it): onStart shows the movie
 * overlay and bar from 0 and starts DispatchTask 7, which fills the bar to half; onToggleResult
 * ends the loading and, on "1", fills the bar with PlayBoxProgressTicker and stamps date_movies,
 * otherwise clears the date, hides the bar and reports the error.
 */
package app.handlers2;

import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import app.callback.DataCallback;
import app.utils.LayoutInflaterUtils;
import lantevik.welmetro.activity.ui.PlayBoxActivity;

public final class RamadanLoadCallback implements DataCallback {

    public final PlayBoxActivity activity;

    public RamadanLoadCallback(PlayBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        PlayBoxActivity.onLoadStart(activity);
        activity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
        activity.pbMovie.setVisibility(View.VISIBLE);
        activity.progressMovie = 0;
        activity.pbMovie.setProgress(0);
        activity.handlerMovie.postDelayed(new DispatchTask(this, 7), 20);
    }

    @Override
    public void onToggleResult(String status, String message) {
        if (activity.isFinishing()) {
            return;
        }
        activity.onLoadEnd();
        if (status.equals("1")) {
            activity.handlerMovie.postDelayed(new PlayBoxProgressTicker(activity, 0), 10);
            activity.prefHelper.setDate("date_movies");
            activity.updateStatus(LayoutInflaterUtils.isDateSaved("date_movies", activity.prefHelper), "date_movies", Boolean.FALSE);
            Toast.makeText(activity, activity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
        } else {
            activity.prefHelper.removeDate("date_movies");
            activity.updateStatus(LayoutInflaterUtils.isDateSaved("date_movies", activity.prefHelper), "date_movies", Boolean.TRUE);
            activity.pbMovie.setVisibility(View.GONE);
            if (status.equals("3")) {
                Toasty.makeText(activity, Boolean.TRUE, message, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
