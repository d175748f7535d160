/*
 * The cache of how many streams each category holds, kept in a small database beside the stored
 * JSON files: one table per content type ("live", "movie", "series") with a count per category
 * id, and "cache_meta" with the signature (length and hash of the JSON text) that the counts were
 * taken from. A changed file no longer matches its signature, so its counts are taken again.
 * An import also writes the list's rows into the app database's table of the type (TypedBuffer),
 * which the home screens count.
 * TABLES holds the counts already read, per type, guarded by LOCK.
 */
package lantevik.welmetro.utils.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.JsonReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.codec.TypedBuffer;

public final class ContentStore {

    public static final Object LOCK = new Object();
    public static final HashMap<String, Map<String, Integer>> TABLES = new HashMap<>();

    private static final List<String> TYPES = Arrays.asList("live", "movie", "series");

    public final SQLiteOpenHelper openHelper;
    public final Context context;

    public ContentStore(Context context) {
        this.context = context;
        openHelper = new SQLiteOpenHelper(context, "content_cache.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE cache_meta (type TEXT PRIMARY KEY, signature TEXT)");
                for (String type : TYPES) {
                    db.execSQL("CREATE TABLE " + type + " (category_id TEXT PRIMARY KEY, count INTEGER)");
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The number of rows of table; 0 when it does not exist. */
    public long countRows(String table) {
        try {
            return DatabaseUtils.queryNumEntries(openHelper.getReadableDatabase(), table);
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /** Whether the counts of type were taken from this JSON text. */
    public boolean isUpToDate(String json, String type) {
        return json != null && !json.isEmpty() && signatureOf(json).equals(storedSignature(type));
    }

    /** Whether the counts of type were taken from the text of this file. */
    public boolean isUpToDate(File file, String type) {
        try (Reader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            return signatureOf(reader).equals(storedSignature(type));
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Counts the streams of each category in json (a list of stream entries) and stores the
     * counts for type with the text's signature. The callback learns how many streams the list
     * holds. False when json is not a list or type is not a content type.
     */
    public boolean importContent(String type, String json, SyncCallback callback) {
        if (!TYPES.contains(type) || json == null || json.isEmpty()) {
            return false;
        }
        HashMap<String, Integer> counts = new HashMap<>();
        int[] rows = {0};
        DatabaseHelper database = new DatabaseHelper(context);
        SQLiteDatabase content = database.db;
        content.beginTransaction();
        try (JsonReader reader = new JsonReader(new StringReader(json))) {
            content.delete(type, null, null);
            TypedBuffer insert = new TypedBuffer(content, type);
            SQLiteStatement row = (SQLiteStatement) insert.data;
            boolean series = type.equals("series");
            AppHelper.forEachEntry(reader, entry -> {
                rows[0]++;
                counts.merge(AppHelper.text(entry.get("category_id")), 1, Integer::sum);
                insert.bindRow(entry.get("category_id"), entry.get("name"), entry.get(series ? "series_id" : "stream_id"),
                        entry.get(series ? "cover" : "stream_icon"));
                if (type.equals("live")) {
                    row.bindString(6, AppHelper.text(entry.get("custom_sid")));
                    row.bindLong(7, "1".equals(entry.get("is_adult")) ? 1 : 0);
                } else {
                    row.bindString(6, AppHelper.text(entry.get("rating")));
                }
                row.executeInsert();
            });
            if (rows[0] == 0 && !json.trim().startsWith("[")) {
                return false;
            }
            content.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            content.endTransaction();
            database.close();
        }
        synchronized (LOCK) {
            SQLiteDatabase db = openHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete(type, null, null);
                ContentValues values = new ContentValues();
                for (Map.Entry<String, Integer> count : counts.entrySet()) {
                    values.put("category_id", count.getKey());
                    values.put("count", count.getValue());
                    db.insert(type, null, values);
                }
                ContentValues meta = new ContentValues();
                meta.put("type", type);
                meta.put("signature", signatureOf(json));
                db.insertWithOnConflict("cache_meta", null, meta, SQLiteDatabase.CONFLICT_REPLACE);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            synchronized (TABLES) {
                TABLES.put(type, counts);
            }
        }
        callback.onImported(rows[0]);
        return true;
    }

    /** The stored counts of type by category id; empty when none are stored. */
    public Map<String, Integer> getCounts(String type) {
        synchronized (LOCK) {
            synchronized (TABLES) {
                Map<String, Integer> cached = TABLES.get(type);
                if (cached != null) {
                    return new HashMap<>(cached);
                }
            }
            HashMap<String, Integer> counts = new HashMap<>();
            if (TYPES.contains(type)) {
                try (Cursor cursor = openHelper.getReadableDatabase().query(type,
                        new String[]{"category_id", "count"}, null, null, null, null, null)) {
                    while (cursor.moveToNext()) {
                        counts.put(cursor.getString(0), cursor.getInt(1));
                    }
                } catch (RuntimeException ignored) {
                }
            }
            synchronized (TABLES) {
                TABLES.put(type, counts);
            }
            return new HashMap<>(counts);
        }
    }

    /** Forgets every stored count. */
    public void clear() {
        synchronized (LOCK) {
            SQLiteDatabase db = openHelper.getWritableDatabase();
            db.delete("cache_meta", null, null);
            DatabaseHelper content = new DatabaseHelper(context);
            for (String type : TYPES) {
                db.delete(type, null, null);
                content.db.delete(type, null, null);
            }
            content.close();
            synchronized (TABLES) {
                TABLES.clear();
            }
        }
    }

    private String storedSignature(String type) {
        try (Cursor cursor = openHelper.getReadableDatabase().query("cache_meta", new String[]{"signature"},
                "type=?", new String[]{type}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The text's length and String hash code, e.g. "1024:-17362". */
    static String signatureOf(String text) {
        return text.length() + ":" + text.hashCode();
    }

    /** The same signature, read from a stream of the text. */
    static String signatureOf(Reader reader) throws IOException {
        long length = 0;
        int hash = 0;
        char[] buffer = new char[16 * 1024];
        int read;
        while ((read = reader.read(buffer)) != -1) {
            for (int i = 0; i < read; i++) {
                hash = 31 * hash + buffer[i];
            }
            length += read;
        }
        return length + ":" + hash;
    }
}
