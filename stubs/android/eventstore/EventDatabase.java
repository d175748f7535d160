/*
 * Stand-in for Google datatransport's SQLiteEventStore, whose database, configuration and
 * transaction members are package-private in the library: the database, the limits, the clock and
 * the package name that the event store's callbacks use, a transaction runner (also the store's
 * lock, runCritical) and the dropped-event count.
 */
package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import clock.Clock;
import encoding.PayloadEncoding;
import guard.EventTask;

import java.util.ArrayList;

import metrics.DropReason;
import priority.PriorityMapper;
import provision.Supplier;
import store.Schema;
import transport.TransportTarget;

/**
 * Runs work in one SQLite transaction on the schema's writable database and commits only when the
 * work returns without throwing; recordDropped adds to the dropped count kept per log source and
 * reason, and findTransportContextId gives the matching context row's id or null.
 */
public class EventDatabase {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    public final Clock clock;
    public final StoreLimits config;
    public final Schema schema;
    public final Supplier packageSupplier;

    /**
     * This stub ignores monotonicClock, unlike the library, which keeps it.
     */
    public EventDatabase(Clock clock, Clock monotonicClock, StoreLimits config, Schema schema, Supplier packageSupplier) {
        this.clock = clock;
        this.config = config;
        this.schema = schema;
        this.packageSupplier = packageSupplier;
    }

    public SQLiteDatabase getDb() {
        return schema.getWritableDatabase();
    }

    public Object withTransaction(TransactionFunction function) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public Object runCritical(EventTask task) {
        return withTransaction(db -> task.execute());
    }

    public void recordDropped(long count, DropReason reason, String logSource) {
        withTransaction(input -> {
            SQLiteDatabase db = (SQLiteDatabase) input;
            String[] args = {logSource, String.valueOf(reason.reason.getNumber())};
            try (Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)) {
                if (cursor.getCount() > 0) {
                    db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count
                            + " WHERE log_source = ? AND reason = ?", args);
                    return null;
                }
            }
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.reason.getNumber());
            values.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, values);
            return null;
        });
    }

    public static Long findTransportContextId(SQLiteDatabase db, TransportTarget target) {
        StringBuilder where = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>();
        args.add(target.backendName);
        args.add(String.valueOf(PriorityMapper.toValue(target.priority)));
        if (target.extras != null) {
            where.append(" and extras = ?");
            args.add(Base64.encodeToString(target.extras, Base64.DEFAULT));
        } else {
            where.append(" and extras is null");
        }
        try (Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, where.toString(),
                args.toArray(new String[0]), null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }
}
