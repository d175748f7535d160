/*
 * Handles the login result and the movie reload cycle on the Christmas home screen. A successful
 * login is written to preferences. onStart, for any kind but 0, shows the movie overlay, resets
 * movieProgress and the bar to 0, and posts a DelayedTask on handlerMovies. onToggleResult then
 * starts a ChristmasProgressTask on that same handler and stamps date_movies, or on failure clears
 * the date and hides the bar. Both reload methods read and write the activity's movie fields
 * directly and return early once the screen is finishing.
 */
package app.handlers2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.ui.ChristmasActivity;

import app.callback.DataCallback;
import app.callback.LoginCallback;
import app.model.LoginInfo;
import app.model.ServerInfo;
import app.task.DelayedTask;
import app.utils.LayoutInflaterUtils;

public final class ChristmasMoviesCallback implements LoginCallback, DataCallback {
    public final ChristmasActivity activity;
    /**
     * Only onStart reads it: 0 does nothing and any other value starts a movie reload.
     */
    public final int kind;


    public ChristmasMoviesCallback(ChristmasActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    private void noop() {
    }


    /**
     * Stores the login and server details and sets "islogged" only for code "1" while the screen
     * is alive; other codes change nothing. apply() commits asynchronously.
     */
    @Override
    public void onLoginResult(String successResponse, LoginInfo loginInfo, ServerInfo serverInfo, String message) {
        ChristmasActivity activity = this.activity;
        if (!activity.isFinishing() && successResponse.equals("1")) {
            activity.spHelper.setLoginDetails(loginInfo, serverInfo);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.spHelper.third;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    @Override
    public void onToggleResult(String sueecessResponse, String message) {
        ChristmasActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        // Loading ends before the branch, so both outcomes clear it.
        ChristmasActivity.finishLoading(activity);
        if (sueecessResponse.equals("1")) {
            // ChristmasProgressTask kind 0 runs 10 ms later on handlerMovies, where onStart had
            // reset movieProgress to 0.
            activity.handlerMovies.postDelayed(new ChristmasProgressTask(activity, 0), 10);
            activity.spHelper.setCurrentDate("date_movies");
            activity.updateDateInfo(LayoutInflaterUtils.isDateSaved("date_movies", activity.spHelper), "date_movies", false);
            Toast.makeText(activity, activity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
        } else {
            // The stored movie date is removed before updateDateInfo reads it back, so the status
            // shows no completed refresh.
            activity.spHelper.removeCurrentDate("date_movies");
            activity.updateDateInfo(LayoutInflaterUtils.isDateSaved("date_movies", activity.spHelper), "date_movies", true);
            activity.pbMovies.setVisibility(View.GONE);
            // Code "3" shows the message from the result; any other failure code shows the generic
            // not-connected text.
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
            default:
                ChristmasActivity activity = this.activity;
                // The overlay and bar are shown and reset to 0 before the DelayedTask with
                // selector 22 is posted 20 ms later, so the posted work starts from zero.
                ChristmasActivity.beginLoading(activity);
                activity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                activity.pbMovies.setVisibility(View.VISIBLE);
                activity.movieProgress = 0;
                activity.pbMovies.setProgress(0);
                activity.handlerMovies.postDelayed(new DelayedTask(this,22), 20L);
                break;
        }
    }
}
