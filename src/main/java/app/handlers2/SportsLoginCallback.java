/*
 * Handles login results and live-TV loading for SportsActivity. A successful login stores the
 * account and sets the "islogged" flag. onStart shows the live views and resets the live counter
 * for type 0 only. handleResult then either starts SportsProgressTask type 1 and saves "date_tv",
 * or clears that date and hides the live bar.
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

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.ui.SportsActivity;

public final class SportsLoginCallback implements DataCallback, LoginCallback {

    // Selects which behaviour onStart runs
    public final int type;
    public final SportsActivity activity;

    public SportsLoginCallback(SportsActivity sportsActivity, int i) {
        this.type = i;
        this.activity = sportsActivity;
    }

    @Override
    public void onLoginResult(String status, LoginInfo loginInfo, ServerInfo serverInfo, String loginResponse) {
        // Nothing is stored unless the activity is alive and the status is exactly "1".
        if (!activity.isFinishing()) {
            if (status.equals("1")) {
                activity.sharedPref.setLoginDetails(loginInfo, serverInfo);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.sharedPref.third;
                editor.putBoolean("islogged", true);
                editor.apply();
            }
        }
    }

    @Override
    public void handleResult(String status, String msg) {
        // This method ignores type, so every instance treats the result as the live-TV load.
        if (!activity.isFinishing()) {
            SportsActivity.finishLoading(activity);
            if (status.equals("1")) {
                // Shows the current live counter before the task starts adding to it 10 ms later.
                activity.progressLive.setProgress(activity.progressStatusLive);
                activity.handlerLive.postDelayed(new SportsProgressTask(activity, 1), 10);
                activity.sharedPref.setCurrentDate("date_tv");
                activity.updateLoadState(LayoutInflaterUtils.isDateSaved("date_tv", activity.sharedPref), "date_tv", false);
                Toast.makeText(activity, activity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
            } else {
                // On failure the saved live date is removed, and the UI is refreshed with the flag
                // true before the bar is hidden.
                activity.sharedPref.removeCurrentDate("date_tv");
                activity.updateLoadState(LayoutInflaterUtils.isDateSaved("date_tv", activity.sharedPref), "date_tv", true);
                activity.progressLive.setVisibility(View.GONE);
                if (status.equals("3")) {
                    Toasty.makeText(activity, true, msg, Toast.LENGTH_SHORT);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onStart() {
        // Only type 0 has a case, so every other type makes onStart do nothing.
        switch (this.type) {
            case 0:
                SportsActivity sportsActivity = activity;
                SportsActivity.startLoading(sportsActivity);
                sportsActivity.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                sportsActivity.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                sportsActivity.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                sportsActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                sportsActivity.progressLive.setVisibility(View.VISIBLE);
                sportsActivity.progressStatusLive = 0;
                sportsActivity.progressLive.setProgress(sportsActivity.progressStatusLive);
                // Posts a DispatchTask built from this instance with tag 12 on the live handler
                // after 20 ms.
                sportsActivity.handlerLive.postDelayed(new DispatchTask(this, 12), 20);
                break;
        }
    }
}
