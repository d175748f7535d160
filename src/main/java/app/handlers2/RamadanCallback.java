/*
 * The movie (kind 0) and series (any other kind) loads of RamadanActivity. onStart shows the
 * section's overlay and bar from 0 and starts DispatchTask 8 (movies) or 10 (series) to fill it
 * to half. Ramadan is built on the PlayBox screen, so the result is PlayBox's: RamadanLoadCallback
 * for movies, PlayBoxLoadCallback for series.
 */
package app.handlers2;

import android.view.View;

import com.homeplayer.pro.R;

import app.callback.DataCallback;
import lantevik.welmetro.activity.ui.PlayBoxActivity;
import lantevik.welmetro.activity.ui.RamadanActivity;

public final class RamadanCallback implements DataCallback {

    public final RamadanActivity activity;
    public final int kind;

    public RamadanCallback(RamadanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        PlayBoxActivity.onLoadStart(activity);
        if (kind == 0) {
            activity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
            activity.pbMovie.setVisibility(View.VISIBLE);
            activity.progressMovie = 0;
            activity.pbMovie.setProgress(0);
            activity.handlerMovie.postDelayed(new DispatchTask(this, 8), 20);
        } else {
            activity.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
            activity.pbSerials.setVisibility(View.VISIBLE);
            activity.progressSerials = 0;
            activity.pbSerials.setProgress(0);
            activity.handlerSerials.postDelayed(new DispatchTask(this, 10), 20);
        }
    }

    @Override
    public void onToggleResult(String status, String message) {
        if (kind == 0) {
            new RamadanLoadCallback(activity).onToggleResult(status, message);
        } else {
            new PlayBoxLoadCallback(activity, 1).onToggleResult(status, message);
        }
    }
}
