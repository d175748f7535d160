/*
 * Handles the movie load and a login refresh for GlossyActivity. As a DataCallback, onStart shows
 * the movie progress UI for kinds other than 0. On the end result it stores or removes the movie
 * date, refreshes the status, and either hands the bar to ProgressTicker kind 4 or hides it. As a
 * LoginCallback it saves the returned login and server details and sets islogged when the status
 * is "1". Both kind branches of onLoginResult and onToggleResult do the same work, so kind changes only
 * onStart.
 */
package app.handlers2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import app.callback.DataCallback;
import app.callback.LoginCallback;
import app.model.LoginInfo;
import app.model.ServerInfo;
import app.tasks.DelayedTask;
import app.utils.LayoutInflaterUtils;
import lantevik.welmetro.activity.ui.GlossyActivity;

public final class GlossyLoadCallback implements LoginCallback, DataCallback {

    /**
     * Kind 0 shows no start UI. Every other kind shows the movie views and resets progressMovie in
     * onStart.
     */
    public final int kind;
    public final GlossyActivity activity;

    public GlossyLoadCallback(GlossyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private void noOp() {
    }

    @Override
    public void onStart() {
        switch (this.kind) {
            case 0:
                break;
            default:
                GlossyActivity glossyActivity = this.activity;
                GlossyActivity.onLoadStart(glossyActivity);
                glossyActivity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                glossyActivity.pbMovie.setVisibility(View.VISIBLE);
                // The reset lets ProgressTicker's default branch count from 0. Without it the bar
                // would resume from the last load's value, and at 100 or more the ticker would
                // stop at once.
                glossyActivity.progressMovie = 0;
                glossyActivity.pbMovie.setProgress(0);
                // DelayedTask gets this callback and 25 and runs on handlerMovie after 20 ms, the
                // same handler the ProgressTicker later uses.
                glossyActivity.handlerMovie.postDelayed(new DelayedTask(this, 25), 20);
                break;
        }
    }

    @Override
    public void onLoginResult(String authStatus, LoginInfo loginInfo, ServerInfo serverInfo, String message) {
        switch (this.kind) {
            case 0:
                GlossyActivity glossyActivity = this.activity;
                // The login is stored only while the activity is alive and the status is exactly
                // "1"; any other status leaves the saved login untouched. authStatus must be
                // non-null because equals is called on it.
                if (!glossyActivity.isFinishing() && authStatus.equals("1")) {
                    glossyActivity.prefHelper.setLoginDetails(loginInfo, serverInfo);
                    // The editor is cast to SharedPreferences.Editor to set islogged directly; a
                    // value of another type would throw ClassCastException here. apply queues the
                    // write without blocking the UI thread.
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) glossyActivity.prefHelper.third;
                    editor.putBoolean("islogged", true);
                    editor.apply();
                    return;
                }
                return;
            default:
                GlossyActivity glossyActivity2 = this.activity;
                if (!glossyActivity2.isFinishing() && authStatus.equals("1")) {
                    glossyActivity2.prefHelper.setLoginDetails(loginInfo, serverInfo);
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) glossyActivity2.prefHelper.third;
                    editor.putBoolean("islogged", true);
                    editor.apply();
                    return;
                }
                return;
        }
    }

    @Override
    public void onToggleResult(String authStatus, String message) {
        switch (this.kind) {
            case 0:
                GlossyActivity glossyActivity = this.activity;
                // A finishing activity gets no updates, so a late result leaves both the views and
                // the stored date as they were.
                if (glossyActivity.isFinishing()) {
                    return;
                }
                GlossyActivity.onLoadEnd(glossyActivity);
                if (authStatus.equals("1")) {
                    // On success the ticker is posted first, then the date is saved, the status is
                    // refreshed and a toast confirms. For example, starting from 0 the movie bar
                    // fills over about 100 steps of 10 ms, and the movie views hide at 99.
                    glossyActivity.handlerMovie.postDelayed(new ProgressTicker(glossyActivity, 4), 10);
                    glossyActivity.prefHelper.setDate("date_movies");
                    glossyActivity.updateStatus(LayoutInflaterUtils.isDateSaved("date_movies", glossyActivity.prefHelper), "date_movies", Boolean.FALSE);
                    Toast.makeText(glossyActivity, glossyActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On failure the date is removed before the isLoaded check and the bar is hidden
                // without animating. Status "3" shows the supplied message and anything else shows
                // the generic error.
                glossyActivity.prefHelper.removeDate("date_movies");
                glossyActivity.updateStatus(LayoutInflaterUtils.isDateSaved("date_movies", glossyActivity.prefHelper), "date_movies", Boolean.TRUE);
                glossyActivity.pbMovie.setVisibility(View.GONE);
                if (authStatus.equals("3")) {
                    Toasty.makeText(glossyActivity, Boolean.TRUE, message, Toast.LENGTH_SHORT);
                    return;
                } else {
                    Toast.makeText(glossyActivity, glossyActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                GlossyActivity glossyActivity2 = this.activity;
                if (glossyActivity2.isFinishing()) {
                    return;
                }
                GlossyActivity.onLoadEnd(glossyActivity2);
                if (authStatus.equals("1")) {
                    glossyActivity2.handlerMovie.postDelayed(new ProgressTicker(glossyActivity2, 4), 10);
                    glossyActivity2.prefHelper.setDate("date_movies");
                    glossyActivity2.updateStatus(LayoutInflaterUtils.isDateSaved("date_movies", glossyActivity2.prefHelper), "date_movies", Boolean.FALSE);
                    Toast.makeText(glossyActivity2, glossyActivity2.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                }
                glossyActivity2.prefHelper.removeDate("date_movies");
                glossyActivity2.updateStatus(LayoutInflaterUtils.isDateSaved("date_movies", glossyActivity2.prefHelper), "date_movies", Boolean.TRUE);
                glossyActivity2.pbMovie.setVisibility(View.GONE);
                if (authStatus.equals("3")) {
                    Toasty.makeText(glossyActivity2, Boolean.TRUE, message, Toast.LENGTH_SHORT);
                    return;
                } else {
                    Toast.makeText(glossyActivity2, glossyActivity2.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
