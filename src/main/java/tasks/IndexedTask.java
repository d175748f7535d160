/*
 * Brings one channel's programme guide, fetched off the main thread by MultiTaskRunnable 6, onto
 * the EPG timeline of EPGOneActivity: the entries replace that channel row's, the row stops
 * loading and is redrawn. progress counts the rows that have arrived; when it reaches the number
 * of channels, the screen's progress bar goes away. kind is the number the poster gives it (2, a
 * timeline row).
 */
package tasks;

import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.model.EpgChannel;
import app.model.EpgEntry;
import lantevik.welmetro.activity.EPGOneActivity;

public final class IndexedTask implements Runnable {

    public final EPGOneActivity activity;
    public final int index;
    public final ArrayList<EpgEntry> entries;
    public final AtomicInteger progress;
    public final int kind;

    public IndexedTask(EPGOneActivity activity, int index, ArrayList<EpgEntry> entries, AtomicInteger progress, int kind) {
        this.activity = activity;
        this.index = index;
        this.entries = entries;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || index >= activity.programs.size()) {
            return;
        }
        EpgChannel row = activity.programs.get(index);
        row.entries.clear();
        row.entries.addAll(entries);
        row.loading = false;
        activity.timelineAdapter.notifyItemChanged(index);
        if (progress.incrementAndGet() >= activity.programs.size()) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
