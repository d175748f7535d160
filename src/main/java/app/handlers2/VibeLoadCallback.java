/*
 * Handles login and data-load results for the activity. onLogin saves the login details and the
 * logged-in flag only when the status is "1". onStart, for any action other than 0, resets the
 * movie progress UI, makes it visible and posts a DispatchTask. onData then ends the load: on "1"
 * it starts the progress animation and marks movies as loaded, otherwise it clears that mark and
 * shows either the server's message for "3" or a generic error.
 */
package app.handlers2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import callback.DataCallback;
import callback.LoginCallback;
import app.utils.LayoutInflaterUtils;
import app.model.LoginInfo;
import app.model.ServerInfo;
import lantevik.welmetro.activity.ui.VUIActivity;

public final class VibeLoadCallback implements LoginCallback, DataCallback {
    private final int action;
    public final VUIActivity activity;

    public VibeLoadCallback(VUIActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onLogin(String status, LoginInfo loginInfo, ServerInfo serverInfo, String message) {
        VUIActivity activity = this.activity;
        // The finishing check comes first, so nothing is written once the activity is closing. A
        // null status would throw here.
        if (activity.isFinishing() || !status.equals("1")) {
            return;
        }
        activity.spHelper.setLoginDetails(loginInfo, serverInfo);
        // The cast expects spHelper.editor to hold a SharedPreferences.Editor; apply() writes the
        // flag asynchronously.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.spHelper.third;
        editor.putBoolean("islogged", true);
        editor.apply();
    }

    @Override
    public void onData(String status, String message) {
        VUIActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        // Called before the status check, so the load is ended on success and on failure alike.
        VUIActivity.onLoadFinished(activity);
        if (status.equals("1")) {
            // On success the progress animation runs on the movie handler from the counter that
            // onStart reset to 0.
            activity.movieHandler.postDelayed(new VUIProgressRunnable(activity, 0), 10L);
            activity.spHelper.setCurrentDate("date_movies");
            activity.setDataStatus(LayoutInflaterUtils.isDateSaved("date_movies", activity.spHelper), "date_movies", false);
            Toast.makeText(activity, activity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
            return;
        }
        // On failure the movie date is removed and the status is refreshed with true, so the
        // section reads as not loaded.
        activity.spHelper.removeCurrentDate("date_movies");
        activity.setDataStatus(LayoutInflaterUtils.isDateSaved("date_movies", activity.spHelper), "date_movies", true);
        activity.movieProgressBar.setVisibility(View.GONE);
        // Status "3" shows the message passed in; any other status that is not "1" shows the
        // generic not-connected string.
        if (status.equals("3")) {
            Toasty.makeText(activity, true, message, Toast.LENGTH_SHORT);
        } else {
            Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStart() {
        // Action 0 makes onStart do nothing; only the other codes prepare the loading UI.
        switch (action) {
            case 0: {
                return;
            }
            default: {
                VUIActivity activity = this.activity;
                VUIActivity.onLoadStarted(activity);
                activity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                activity.movieProgressBar.setVisibility(View.VISIBLE);
                // The counter and the bar are both reset, so this load's progress starts from
                // empty, not from a previous load's 100.
                activity.moviesProgress = 0;
                activity.movieProgressBar.setProgress(0);
                // Hands this same callback, with code 16, to a DispatchTask that runs after 20 ms
                // on the movie handler.
                activity.movieHandler.postDelayed(new DispatchTask(this, 16), 20L);
            }
        }
    }

    private final void doNothing() {
    }
}
