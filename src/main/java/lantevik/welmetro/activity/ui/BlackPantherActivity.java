/*
 * The BlackPanther home screen, built on the Sports screen (its layout, tiles, poster and
 * counters) with its own movie load and login refresh, both through BlackPantherLoginCallback
 * (1 and 0); the movie bar is filled by BlackPantherDelayedTask.
 */
package lantevik.welmetro.activity.ui;

import android.os.Handler;
import android.os.Looper;

import app.handlers.ActionRunnable;
import app.handlers2.BlackPantherLoginCallback;
import app.welmetro.loader.CatalogLoadTask;

public class BlackPantherActivity extends SportsActivity {

    @Override
    public void refreshLogin() {
        refreshAccount(new BlackPantherLoginCallback(this, 0));
    }

    @Override
    public void closeLeftoverDialog() {
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 12), 600);
    }

    @Override
    public void loadMovies() {
        new CatalogLoadTask(this, 2, new BlackPantherLoginCallback(this, 1)).execute();
    }
}
