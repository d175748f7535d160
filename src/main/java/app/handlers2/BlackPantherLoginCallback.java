/*
 * Handles login and movie-loading results for BlackPantherActivity. A successful login stores the
 * account details and sets the "islogged" flag. onStart starts the movie loading UI, and
 * handleResult finishes it. Success saves the "date_movies" date and starts a
 * BlackPantherDelayedTask. Failure clears the date and hides the bar.
 */
package app.handlers2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import app.utils.LayoutInflaterUtils;
import app.listeners.DataCallback;
import app.listeners.LoginCallback;
import app.model.LoginInfo;
import app.model.ServerInfo;
import app.tasks.DelayedTask;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.ui.BlackPantherActivity;

public final class BlackPantherLoginCallback implements LoginCallback, DataCallback {

    // Selects which behaviour onStart runs
    public final int type;
    public final BlackPantherActivity activity;

    public BlackPantherLoginCallback(BlackPantherActivity blackPantherActivity, int i) {
        this.type = i;
        this.activity = blackPantherActivity;
    }

    @Override
    public void onLoginResult(String status, LoginInfo loginInfo, ServerInfo serverInfo, String loginResponse) {
        // Only status "1" writes anything. Any other status, or a finishing activity, leaves the
        // stored login untouched.
        if (!activity.isFinishing()) {
            if (status.equals("1")) {
                activity.sharedPref.setLoginDetails(loginInfo, serverInfo);
                // The activity's sharedPref.editor is cast to a SharedPreferences.Editor. apply()
                // queues the "islogged" write asynchronously, so the call returns before the write
                // reaches disk.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.sharedPref.third;
                editor.putBoolean("islogged", true);
                editor.apply();
            }
        }
    }

    @Override
    public final void onStart() {
        // Type 0 makes onStart do nothing. Every other type shows the movie view, resets the
        // shared movie counter to 0 and schedules the next step.
        switch (this.type) {
            case 0:
                break;
            default:
                BlackPantherActivity blackPantherActivity = activity;
                BlackPantherActivity.startLoading(blackPantherActivity);
                blackPantherActivity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                blackPantherActivity.progressMovie.setVisibility(View.VISIBLE);
                blackPantherActivity.progressStatusMovie = 0;
                blackPantherActivity.progressMovie.setProgress(blackPantherActivity.progressStatusMovie);
                // Posts a DelayedTask built from this instance with tag 19 on the movie handler
                // after 20 ms.
                blackPantherActivity.handlerMovie.postDelayed(new DelayedTask(this, 19), 20);
                break;
        }
    }

    @Override
    public void handleResult(String status, String string1) {
        if (!activity.isFinishing()) {
            BlackPantherActivity.finishLoading(activity);
            if (status.equals("1")) {
                // BlackPantherDelayedTask type 4 runs 10 ms later on the same movie handler that
                // onStart used.
                activity.handlerMovie.postDelayed(new BlackPantherDelayedTask(activity, 4), 10);
                activity.sharedPref.setCurrentDate("date_movies");
                activity.updateLoadState(LayoutInflaterUtils.isDateSaved("date_movies", activity.sharedPref), "date_movies", false);
                Toast.makeText(activity, activity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
            } else {
                // On any non-"1" status the saved movie date is removed. The UI is then refreshed
                // with the flag true, not the false used on success.
                activity.sharedPref.removeCurrentDate("date_movies");
                activity.updateLoadState(LayoutInflaterUtils.isDateSaved("date_movies", activity.sharedPref), "date_movies", true);
                activity.progressMovie.setVisibility(View.GONE);
                if (status.equals("3")) {
                    Toasty.makeText(activity, true, string1, Toast.LENGTH_SHORT);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
