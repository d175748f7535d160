/*
 * Brings the category counts of a stored list up to date in the background after the list was
 * saved. sync(type) queues the import (DispatchRunnable kind 20) on one background thread, once
 * per type at a time: syncingTypes holds the types queued or running. The import checks the
 * stored counts against the list and counts it again when it changed.
 */
package lantevik.welmetro.utils.helper;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.player.tasks.DispatchRunnable;

public final class SyncHelper extends AppHelper {

    public static final Set<String> syncingTypes = Collections.synchronizedSet(new HashSet<>());
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final String TAG = "SyncHelper";

    public final ContentStore contentStore;

    public SyncHelper(Context context) {
        super(context);
        this.contentStore = countCache;
    }

    /** Queues the import of "live", "movie" or "series" unless one is already queued. */
    public void sync(String type) {
        if (syncingTypes.add(type)) {
            EXECUTOR.execute(new DispatchRunnable(20, this, type));
        }
    }

    public static void notifyLiveSynced() {
        Log.i(TAG, "Live channel counts updated");
    }

    public static void notifySeriesSynced() {
        Log.i(TAG, "Series counts updated");
    }

    public static void notifyMovieSynced() {
        Log.i(TAG, "Movie counts updated");
    }
}
