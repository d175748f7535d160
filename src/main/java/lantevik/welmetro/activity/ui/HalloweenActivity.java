/*
 * The Halloween home screen, built on the PlayBox screen (the same tiles, loads and counters) with
 * its own art and its own handlers: the tiles go to HomeMenuClickListener, numbered as PlayBox's,
 * whose dialogs report to HalloweenActionHandler, and the live-dependent screens are gated by
 * checkAccess. The counts come from ActivityCountsTask kind 1.
 */
package lantevik.welmetro.activity.ui;

import com.homeplayer.pro.R;

import app.handlers2.HomeMenuClickListener;

public class HalloweenActivity extends PlayBoxActivity {

    @Override
    public int M() {
        return R.layout.activity_halloween;
    }

    /** The Halloween art stays whatever background the UI settings choose. */
    @Override
    public void applyBackground() {
    }

    @Override
    public void setupTiles() {
        findViewById(R.id.select_movie).setOnClickListener(new HomeMenuClickListener(this, 0));
        findViewById(R.id.select_series).setOnClickListener(new HomeMenuClickListener(this, 1));
        findViewById(R.id.select_epg).setOnClickListener(new HomeMenuClickListener(this, 2));
        findViewById(R.id.select_multiple_screen).setOnClickListener(new HomeMenuClickListener(this, 3));
        findViewById(R.id.reload_live).setOnClickListener(new HomeMenuClickListener(this, 4));
        findViewById(R.id.reload_movie).setOnClickListener(new HomeMenuClickListener(this, 5));
        findViewById(R.id.reload_series).setOnClickListener(new HomeMenuClickListener(this, 6));
        findViewById(R.id.iv_notifications).setOnClickListener(new HomeMenuClickListener(this, 7));
        findViewById(R.id.select_catch_up).setOnClickListener(new HomeMenuClickListener(this, 8));
        findViewById(R.id.select_radio).setOnClickListener(new HomeMenuClickListener(this, 9));
        findViewById(R.id.iv_file_download).setOnClickListener(new HomeMenuClickListener(this, 10));
        findViewById(R.id.iv_profile_re).setOnClickListener(new HomeMenuClickListener(this, 11));
        findViewById(R.id.iv_logout).setOnClickListener(new HomeMenuClickListener(this, 12));
        findViewById(R.id.iv_settings).setOnClickListener(new HomeMenuClickListener(this, 13));
        findViewById(R.id.select_live).setOnClickListener(new HomeMenuClickListener(this, 14));
    }

    @Override
    public int countsKind() {
        return 1;
    }

    @Override
    public int emptyDialogKind() {
        return 14;
    }

    public boolean checkAccess() {
        return checkLiveData();
    }
}
