/*
 * The Ramadan home screen, built on the PlayBox screen (its tiles, dialogs, counters and tickers)
 * with its own art and its own loads: live TV reports to RamadanUiCallback, movies and series to
 * RamadanCallback (0, 1). The counts come from ActivityCountsTask kind 4.
 */
package lantevik.welmetro.activity.ui;

import com.homeplayer.pro.R;

import app.handlers2.RamadanCallback;
import app.handlers2.RamadanUiCallback;
import app.welmetro.loader.CatalogLoadTask;

public class RamadanActivity extends PlayBoxActivity {

    @Override
    public int M() {
        return R.layout.activity_ramadan;
    }

    /** The Ramadan art stays whatever background the UI settings choose. */
    @Override
    public void applyBackground() {
    }

    @Override
    public int countsKind() {
        return 4;
    }

    @Override
    public int emptyDialogKind() {
        return 17;
    }

    @Override
    public void loadLive() {
        new CatalogLoadTask(this, 1, new RamadanUiCallback(this)).execute();
    }

    @Override
    public void loadMovies() {
        new CatalogLoadTask(this, 2, new RamadanCallback(this, 0)).execute();
    }

    @Override
    public void loadSeries() {
        new CatalogLoadTask(this, 3, new RamadanCallback(this, 1)).execute();
    }
}
