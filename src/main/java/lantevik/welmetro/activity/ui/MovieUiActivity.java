/*
 * The MovieUi home screen, built on the Sports screen (its layout, tiles, poster and counters)
 * with its own live TV and series loads, both reporting to MovieUiCallback (0, 1), whose tickers
 * are MovieUiDelayedTask. applyDefaultColors gives the screen its plain colours when no colours
 * could be taken from the poster.
 */
package lantevik.welmetro.activity.ui;

import app.handlers2.MovieUiCallback;
import app.welmetro.loader.CatalogLoadTask;

public class MovieUiActivity extends SportsActivity {

    /** True until the poster's colours, or the plain ones, were applied. */
    public Boolean colorsPending = Boolean.TRUE;

    public static void applyDefaultColors(MovieUiActivity activity) {
        activity.applyBackground();
    }

    @Override
    public void closeLeftoverDialog() {
    }

    @Override
    public void loadLive() {
        new CatalogLoadTask(this, 1, new MovieUiCallback(this, 0)).execute();
    }

    @Override
    public void loadSeries() {
        new CatalogLoadTask(this, 3, new MovieUiCallback(this, 1)).execute();
    }
}
