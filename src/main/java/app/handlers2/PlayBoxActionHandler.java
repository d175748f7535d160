/*
 * Receives dialog confirmations for PlayBoxActivity. onReload picks the content group to fetch
 * again from the kind this handler was built with, and onLogout ends the session and moves to the
 * user list.
 */
package app.handlers2;

import android.content.Intent;
import android.widget.Toast;

import com.homeplayer.pro.R;

import app.nav.ConfirmListener;
import app.nav.LogoutListener;
import app.nav.ReloadListener;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.PlayBoxActivity;
import lantevik.welmetro.utils.helper.AppHelper;

public final class PlayBoxActionHandler implements ReloadListener, LogoutListener, ConfirmListener {

    public final int kind;
    public final PlayBoxActivity activity;

    public PlayBoxActionHandler(PlayBoxActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReload() {
        PlayBoxActivity playBoxActivity = this.activity;
        switch (this.kind) {
            // Arrow cases do not fall through: kinds 1, 3 and 4 reload live, 2 and 6 reload
            // movies, and every other kind, including 0 and 5, reloads series.
            case 1, 3, 4 -> {
                int i = PlayBoxActivity.FLAG;
                playBoxActivity.loadLive();
            }
            case 2, 6 -> {
                int i = PlayBoxActivity.FLAG;
                playBoxActivity.loadMovies();
            }
            default -> {
                int i = PlayBoxActivity.FLAG;
                playBoxActivity.loadSeries();
            }
        }
    }

    @Override
    public final void onLogout() {
        int i = PlayBoxActivity.FLAG;
        Intent intent = new Intent(this.activity, UsersListActivity.class);
        // Only a logged-in session is wiped: app data is removed before signOut and the extra
        // "from" is empty. Otherwise nothing is cleared and "from" is "app".
        if (this.activity.prefHelper.isLogged()) {
            new AppHelper(this.activity).clearAll();
            this.activity.prefHelper.signOut();
            intent.setFlags(268468224);
            intent.putExtra("from", "");

            Toast.makeText(this.activity, this.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        // The user list is started in both cases, and this activity always finishes afterwards.
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
