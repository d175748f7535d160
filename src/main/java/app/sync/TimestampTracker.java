/*
 * Collects, per key, the earliest time reported through a Handler whose callback is this object.
 * Messages with what 1 carry a TimeEntry, and the smallest value per key is kept in a sorted map.
 * Once released is set, every message is swallowed.
 */
package app.sync;

import android.os.Handler;
import android.os.Message;

import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder;

import java.util.TreeMap;

import app.common.UserAgentProvider;
import app.timing.Clock;

public final class TimestampTracker implements Handler.Callback {

    public final EventMessageDecoder buffer;
    public final Handler handler;
    public final DashManifest source;
    public final TreeMap entries;
    public boolean dirty;
    public boolean active;
    public boolean released;
    public final CategorySelectListener store;

    public Clock clock;

    public TimestampTracker(Clock clock, CategorySelectListener store, DashManifest source) {
        this.clock = clock;
        this.store = store;
        this.source = source;
        entries = new TreeMap();
        handler = UserAgentProvider.createHandler(this);
        buffer = new EventMessageDecoder();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (released) return true;

        int code = msg.what;
        // Any other code returns false, so the Handler goes on to its own handleMessage.
        if (code != 1) return false;

        TimeEntry pair = (TimeEntry) msg.obj;
        long time = pair.value;
        long key = pair.key;

        // Keep the earliest time seen for each key
        Long existing = (Long) entries.get(key);
        // For key 7 receiving 300, then 200, then 400, the map ends at 200.
        if (existing != null) {
            if (existing > time) {
                entries.put(key, time);
            }
        } else {
            entries.put(key, time);
        }

        return true;
    }
}
