/*
 * The live TV load of RamadanActivity. onStart shows the live overlays and bar from 0 and starts
 * DispatchTask 9 to fill it to half; Ramadan is built on the PlayBox screen, so the result is
 * PlayBox's live result (PlayBoxLoadCallback kind 0).
 */
package app.handlers2;

import android.view.View;

import com.homeplayer.pro.R;

import app.callback.DataCallback;
import lantevik.welmetro.activity.ui.PlayBoxActivity;
import lantevik.welmetro.activity.ui.RamadanActivity;

public final class RamadanUiCallback implements DataCallback {

    public final RamadanActivity activity;

    public RamadanUiCallback(RamadanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        PlayBoxActivity.onLoadStart(activity);
        activity.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
        activity.pbLive.setVisibility(View.VISIBLE);
        activity.progressLive = 0;
        activity.pbLive.setProgress(0);
        activity.handlerLive.postDelayed(new DispatchTask(this, 9), 20);
    }

    @Override
    public void onToggleResult(String status, String message) {
        new PlayBoxLoadCallback(activity, 0).onToggleResult(status, message);
    }
}
