/*
 * Handles the movie section of the OneUI home screen: the latest-movies list result, the login
 * result, the result of a movie reload, and the start of that reload. The int given at
 * construction only matters to onStart. Kind 1 resets the activity's movie progress state and
 * posts a DispatchTask on handlerMovies. The later toggle result posts a UiTicker on that same
 * handler. Every method reads and writes activity fields directly and returns early once the
 * activity is finishing, and because they touch views they must run on the UI thread.
 */
package app.handlers2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import java.util.ArrayList;

import lantevik.welmetro.activity.ui.OneUIActivity;

import app.callback.DataCallback;
import app.callback.LoginCallback;
import app.callback.StartCallback;
import app.handlers.ActivityBridge;
import app.model.LoginInfo;
import app.model.ServerInfo;
import app.ui.HomeRowAdapter;
import app.ui.OnItemActionListener;
import app.utils.LayoutInflaterUtils;

/**
 * One instance can be registered as a login, data or start callback. Which method runs depends on
 * the interface the caller holds it as.
 */
public final class OneUIMoviesCallback implements LoginCallback, DataCallback, StartCallback {
    public final OneUIActivity activity;
    /**
     * Selects the onStart branch only: 1 starts a movie reload, while 0 and every other value do
     * nothing.
     */
    public final int kind;


    public OneUIMoviesCallback(OneUIActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    private void noopFirst() {
    }

    private void noopSecond() {
    }


    /**
     * Shows the header and the row only when the code is "1" and the list has at least one item,
     * so a "1" with an empty list hides both. The adapter is replaced even when the row is hidden.
     * The item listener is an ActivityBridge built around this callback with selector 4.
     */
    @Override
    public void onLatestMoviesLoaded(ArrayList moviesModels, String sueecessResponse) {
        OneUIActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        boolean hasMovies = sueecessResponse.equals("1") && !moviesModels.isEmpty();
        activity.findViewById(R.id.tv_latest_movies).setVisibility(hasMovies ? View.VISIBLE : View.GONE);
        activity.rvLatestMovies.setVisibility(hasMovies ? View.VISIBLE : View.GONE);
        activity.rvLatestMovies.setAdapter(new HomeRowAdapter(activity, moviesModels, (OnItemActionListener) new ActivityBridge(this, 4)));
    }

    /**
     * Stores the login and server details and sets the "islogged" flag only when the code is "1"
     * and the screen is still alive. Any other code leaves stored preferences as they were.
     * apply() commits the editor asynchronously.
     */
    @Override
    public void onLoginResult(String successResponse, LoginInfo loginInfo, ServerInfo serverInfo, String message) {
        OneUIActivity activity = this.activity;
        if (!activity.isFinishing() && successResponse.equals("1")) {
            activity.spHelper.setLoginDetails(loginInfo, serverInfo);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.spHelper.third;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    /**
     * finishLoading runs before the branch, so the loading state ends on success and on failure
     * alike.
     */
    @Override
    public void onToggleResult(String sueecessResponse, String message) {
        OneUIActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        activity.finishLoading();
        if (sueecessResponse.equals("1")) {
            // The UiTicker (kind 1) goes on handlerMovies, the same handler onStart posted to.
            // onStart had already set movieProgress to 0.
            activity.handlerMovies.postDelayed(new UiTicker(activity, 1), 10);
            // The date is stamped before updateDateInfo reads it back through isDateSaved, so
            // the status shown reflects this refresh.
            activity.spHelper.setCurrentDate("date_movies");
            activity.updateDateInfo(LayoutInflaterUtils.isDateSaved("date_movies", activity.spHelper), "date_movies", false);
            activity.loadLatestMovies();
            Toast.makeText(activity, activity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
        } else {
            // On failure the stored movie date is removed, the bar is hidden, and the movie tile
            // that onStart marked busy is released with markIdle.
            activity.spHelper.removeCurrentDate("date_movies");
            activity.updateDateInfo(LayoutInflaterUtils.isDateSaved("date_movies", activity.spHelper), "date_movies", true);
            activity.pbMovies.setVisibility(View.GONE);
            OneUIActivity.markIdle(activity.moviesView);
            // Code "3" shows the message from the result. Any other code that is not "1" shows the
            // generic not-connected text.
            if (sueecessResponse.equals("3")){
                Toasty.makeText(activity, true, message, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                OneUIActivity activity = this.activity;
                // The overlay and bar are shown and the counter and bar reset to 0 before the task
                // is posted, so the posted work starts from a clean state.
                OneUIActivity.beginLoading(activity);
                activity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                activity.pbMovies.setVisibility(View.VISIBLE);
                activity.movieProgress = 0;
                activity.pbMovies.setProgress(0);
                OneUIActivity.markBusy(activity.moviesView);
                // DispatchTask with selector 3 runs 20 ms later on handlerMovies, after these view
                // changes.
                activity.handlerMovies.postDelayed(new app.handlers2.DispatchTask(this, 3), 20L);
                break;
            default:
                return;
        }
    }
}
