/*
 * The app's SQLite database. It keeps the saved accounts and playlists (users, with the name, user
 * name, password and address encrypted and the backend's id in remote_id), and per account (the
 * settings store's user_id) the favourites and history of channels, movies and series, the seek
 * positions of movies and episodes, and the hidden and locked flags and saved order of categories.
 * It also holds the downloads, the server address lists of the sign-in screen, the links of the
 * login-method screen, the content rows that TypedBuffer inserts (live, movie, series) and the
 * stream addresses of the single stream screen (single_stream).
 * Favourites and history share one shape: adding an item again moves it to the end, and a
 * positive limit keeps only that many of the newest rows.
 */
package lantevik.welmetro.utils.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

import app.model.Category;
import app.model.CategoryItem;
import app.model.ContentItem;
import app.model.MovieItem;
import app.model.PlaylistEntry;
import app.model.SeriesItem;
import crypto.CipherHelper;
import model.DnsEntry;

/**
 * Each instance opens the database once and keeps it in db; per-account methods read getUserId()
 * on every call, so changing the settings' user_id switches the rows they see without a new
 * helper.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "app_data.db";
    /**
     * onCreate runs only when the database file does not exist yet; on an existing file a higher
     * number leads to onUpgrade instead, so a new table written only in onCreate reaches new
     * installs alone.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * fav_live and recent_live both use these columns, and addToList and loadLive put and read
     * them by these names.
     */
    private static final String LIVE_COLUMNS = "(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, stream_id TEXT,"
            + " name TEXT, stream_icon TEXT, category_id TEXT)";
    private static final String MOVIE_COLUMNS = "(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, stream_id TEXT,"
            + " name TEXT, stream_icon TEXT, rating TEXT)";
    /**
     * The series tables key their rows by series_id and keep the image in cover, which is why
     * idColumn picks the id column by table name.
     */
    private static final String SERIES_COLUMNS = "(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, series_id TEXT,"
            + " name TEXT, cover TEXT, rating TEXT, category_id TEXT)";
    /**
     * movie_seek and epi_seek share this shape; seekRow matches a row on user_id, stream_id and
     * title together, and reads seek as milliseconds and percent as a whole number.
     */
    private static final String SEEK_COLUMNS = "(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, stream_id TEXT,"
            + " title TEXT, seek INTEGER, percent INTEGER)";
    private static final String DNS_COLUMNS = "(id INTEGER PRIMARY KEY AUTOINCREMENT, dns_title TEXT, dns_url TEXT)";
    /**
     * Used by movie and series; live has its own columns (sid and adult instead of rating). None
     * of the three has a user_id, so their counts cover every account.
     */
    private static final String CONTENT_COLUMNS = "(idx INTEGER, cat_id TEXT, name TEXT, item_id TEXT, icon TEXT, rating TEXT)";

    public final SQLiteDatabase db;
    /** The settings file of SessionHolder's settings role; its user_id names the current account. */
    private final SharedPreferences settings;
    /**
     * Encrypts the four text fields of users on write (addUser) and decrypts them on read
     * (readUser).
     */
    public final CipherHelper encrypter;
    /**
     * The projection of getPlaylists; readUser looks columns up by name, so their order here does
     * not matter.
     */
    public final String[] userColumns = {"user_id", "any_name", "user_name", "user_pass", "user_url", "user_type", "remote_id"};
    public final String[] selectPageColumns = {"id", "select_page_id", "title", "redirect_type", "page_data"};

    public DatabaseHelper(Context context) {
        // SQLiteOpenHelper keeps the context it is given; the application context keeps the helper
        // from holding on to one screen.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        settings = context.getSharedPreferences("APPLICATION_ID_sp_lantevik", Context.MODE_PRIVATE);
        encrypter = new CipherHelper(context);
        // Screens and background tasks each make their own helper: the first open, which creates
        // the tables, is taken by one of them at a time.
        synchronized (DatabaseHelper.class) {
            // The first getWritableDatabase creates the file and runs onCreate; later calls open
            // the existing file.
            db = getWritableDatabase();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // user_id counts up from 1, so a real account is never "0"; other tables store it as TEXT
        // and match it against getUserId()'s string.
        database.execSQL("CREATE TABLE users (user_id INTEGER PRIMARY KEY AUTOINCREMENT, any_name TEXT, user_name TEXT,"
                + " user_pass TEXT, user_url TEXT, user_type TEXT, remote_id INTEGER DEFAULT 0)");
        // Each pair gets identical columns so addToList, isFavourite and the load methods serve
        // favourites and history alike.
        for (String table : new String[]{"fav_live", "recent_live"}) {
            database.execSQL("CREATE TABLE " + table + " " + LIVE_COLUMNS);
        }
        for (String table : new String[]{"fav_movie", "recent_movie"}) {
            database.execSQL("CREATE TABLE " + table + " " + MOVIE_COLUMNS);
        }
        for (String table : new String[]{"fav_series", "recent_series"}) {
            database.execSQL("CREATE TABLE " + table + " " + SERIES_COLUMNS);
        }
        database.execSQL("CREATE TABLE movie_seek " + SEEK_COLUMNS);
        database.execSQL("CREATE TABLE epi_seek " + SEEK_COLUMNS);
        database.execSQL("CREATE TABLE download_movie (id INTEGER PRIMARY KEY AUTOINCREMENT, stream_id TEXT, title TEXT,"
                + " file_path TEXT, image_path TEXT)");
        database.execSQL("CREATE TABLE tbl_dns_xui " + DNS_COLUMNS);
        database.execSQL("CREATE TABLE tbl_dns_stream " + DNS_COLUMNS);
        database.execSQL("CREATE TABLE select_page (id INTEGER PRIMARY KEY AUTOINCREMENT, select_page_id TEXT, title TEXT,"
                + " redirect_type TEXT, page_data TEXT)");
        database.execSQL("CREATE TABLE live (idx INTEGER, cat_id TEXT, name TEXT, item_id TEXT, icon TEXT, sid TEXT, adult INTEGER)");
        database.execSQL("CREATE TABLE movie " + CONTENT_COLUMNS);
        database.execSQL("CREATE TABLE series " + CONTENT_COLUMNS);
        // The (user_id, cat_id) key lets updateCategory's replace overwrite an earlier row for the
        // same account and category instead of adding a second one.
        database.execSQL("CREATE TABLE tbl_category (user_id TEXT, cat_id TEXT, hidden INTEGER, locked INTEGER,"
                + " PRIMARY KEY (user_id, cat_id))");
        // cat_type in the key lets one category id hold a different position and name in each of
        // the three lists.
        database.execSQL("CREATE TABLE tbl_category_state (user_id TEXT, cat_type TEXT, cat_id TEXT, position INTEGER,"
                + " disabled INTEGER, custom_name TEXT, PRIMARY KEY (user_id, cat_type, cat_id))");
        database.execSQL("CREATE TABLE single_stream (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /** The account whose rows are read and written: the settings' user_id, "0" when none. */
    public String getUserId() {
        try {
            // getString throws ClassCastException when user_id was stored as another type; the
            // catch then treats it as no account.
            return settings.getString("user_id", "0");
        } catch (Exception e) {
            return "0";
        }
    }

    // ----- saved accounts and playlists -----

    public PlaylistEntry readUser(Cursor cursor) {
        // The cursor must carry every column of userColumns; user_id, user_type and remote_id are
        // stored plain, the rest encrypted.
        return new PlaylistEntry(
                cursor.getString(cursor.getColumnIndexOrThrow("user_id")),
                decrypted(cursor, "any_name"),
                decrypted(cursor, "user_name"),
                decrypted(cursor, "user_pass"),
                decrypted(cursor, "user_url"),
                cursor.getString(cursor.getColumnIndexOrThrow("user_type")),
                cursor.getInt(cursor.getColumnIndexOrThrow("remote_id")));
    }

    private String decrypted(Cursor cursor, String column) {
        String value = encrypter.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        // A null from decrypt (for example a null column) becomes "", so callers get no null in
        // those four fields.
        return value == null ? "" : value;
    }

    /** Stores the entry as a new user and returns its user_id, or "0" when the insert fails. */
    public String addUser(PlaylistEntry entry) {
        ContentValues values = new ContentValues();
        values.put("any_name", encrypter.encrypt(entry.name));
        values.put("user_name", encrypter.encrypt(entry.username));
        values.put("user_pass", encrypter.encrypt(entry.password));
        values.put("user_url", encrypter.encrypt(entry.url));
        values.put("user_type", entry.type);
        values.put("remote_id", entry.id);
        long rowId = db.insert("users", null, values);
        // insert returns -1 on failure, and AUTOINCREMENT ids start at 1, so any positive row id
        // is a stored user; "0" matches getUserId's value for no account.
        return rowId > 0 ? String.valueOf(rowId) : "0";
    }

    public void linkRemoteUser(int remoteId, String userId) {
        ContentValues values = new ContentValues();
        values.put("remote_id", remoteId);
        // Stores the backend's id on the row addUser created; an unknown userId updates nothing.
        db.update("users", values, "user_id=?", new String[]{userId});
    }

    public ArrayList<PlaylistEntry> getPlaylists() {
        ArrayList<PlaylistEntry> users = new ArrayList<>();
        // Ascending user_id is the order in which the entries were added.
        try (Cursor cursor = db.query("users", userColumns, null, null, null, null, "user_id ASC")) {
            while (cursor.moveToNext()) {
                users.add(readUser(cursor));
            }
        }
        return users;
    }

    // ----- single stream addresses -----

    public void addSingleStream(String name, String url) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("url", url);
        // Nothing checks for an existing entry: saving the same name and URL twice gives two rows
        // with their own ids.
        db.insert("single_stream", null, values);
    }

    /** The saved addresses, oldest first, each as a PlaylistEntry of type "single_stream". */
    public ArrayList<PlaylistEntry> loadSingleStreams() {
        ArrayList<PlaylistEntry> streams = new ArrayList<>();
        try (Cursor cursor = db.query("single_stream", new String[]{"id", "name", "url"}, null, null, null, null, "id ASC")) {
            while (cursor.moveToNext()) {
                // The row id goes into the entry's id field, which is what removeSingleStream
                // expects; user name and password are empty and the remote id 0.
                streams.add(new PlaylistEntry(cursor.getString(0), cursor.getString(1), "", "", cursor.getString(2), "single_stream", 0));
            }
        }
        return streams;
    }

    public void removeSingleStream(String id) {
        db.delete("single_stream", "id=?", new String[]{id});
    }

    // ----- favourites and history -----

    private static String idColumn(String table) {
        // Example: "fav_series" and "recent_series" give series_id; "fav_live", "recent_movie" and
        // other names give stream_id.
        return table.endsWith("series") ? "series_id" : "stream_id";
    }

    public boolean isFavourite(String table, String id) {
        if (id == null) {
            return false;
        }
        // Limit "1" stops at the first match; the answer is whether the current account has any
        // row for this id.
        try (Cursor cursor = db.query(table, new String[]{"id"}, "user_id=? AND " + idColumn(table) + "=?",
                new String[]{getUserId(), id}, null, null, null, "1")) {
            return cursor.moveToFirst();
        }
    }

    public void addToFav(String table, Object item, int limit) {
        // Favourites and history differ only in the table and limit the caller passes; both go
        // through addToList.
        addToList(table, item, limit);
    }

    public void addToRecent(String table, Object item, int limit) {
        addToList(table, item, limit);
    }

    /** Removes a channel from the live favourites. */
    public void removeFavourite(String id) {
        // Always deletes from fav_live, whatever kind of favourite the id belongs to.
        db.delete("fav_live", "user_id=? AND stream_id=?", new String[]{getUserId(), id});
    }

    /**
     * The item's class picks the columns: CategoryItem and MovieItem by test, anything else is
     * cast to SeriesItem, which throws ClassCastException for other types. The table must have the
     * chosen columns, or insert fails and returns -1.
     */
    private void addToList(String table, Object item, int limit) {
        String user = getUserId();
        ContentValues values = new ContentValues();
        values.put("user_id", user);
        if (item instanceof CategoryItem) {
            CategoryItem channel = (CategoryItem) item;
            values.put("stream_id", channel.id);
            values.put("name", channel.name);
            values.put("stream_icon", channel.imageUrl);
            values.put("category_id", channel.categoryId);
        } else if (item instanceof MovieItem) {
            MovieItem movie = (MovieItem) item;
            values.put("stream_id", movie.streamId);
            values.put("name", movie.name);
            values.put("stream_icon", movie.imageUrl);
            values.put("rating", movie.rating);
        } else {
            SeriesItem series = (SeriesItem) item;
            values.put("series_id", series.seriesId);
            values.put("name", series.name);
            values.put("cover", series.cover);
            values.put("rating", series.rating);
            values.put("category_id", series.categoryId);
        }
        String column = idColumn(table);
        // Null when the item's kind lacks the table's id column, e.g. a MovieItem sent to
        // fav_series; then no earlier row is removed.
        String id = values.getAsString(column);
        // The delete, insert and trimming commit together, so a failure leaves the list as it was.
        db.beginTransaction();
        try {
            if (id != null) {
                // Removing the earlier row makes the new insert take a higher id, so a repeated
                // item moves to the newest end instead of appearing twice.
                db.delete(table, "user_id=? AND " + column + "=?", new String[]{user, id});
            }
            db.insert(table, null, values);
            if (limit > 0) {
                ArrayList<String> older = new ArrayList<>();
                // Newest rows come first, so cursor positions 0 to limit-1 are the ones kept.
                // Example: limit 3 and ids 9, 7, 6, 4, 2 give positions 3 and 4, so rows 4 and 2
                // are deleted; other accounts' rows are never counted.
                try (Cursor cursor = db.query(table, new String[]{"id"}, "user_id=?", new String[]{user},
                        null, null, "id DESC")) {
                    while (cursor.moveToNext()) {
                        if (cursor.getPosition() >= limit) {
                            older.add(cursor.getString(0));
                        }
                    }
                }
                // The ids are collected first and deleted after the cursor is closed.
                for (String rowId : older) {
                    db.delete(table, "id=?", new String[]{rowId});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The given column of the account's rows in table, such as the ids of its favourite movies. */
    public Set<String> getIdSet(String table, String column) {
        // A set, so repeated values collapse; the column must exist in table.
        HashSet<String> ids = new HashSet<>();
        try (Cursor cursor = db.query(table, new String[]{column}, "user_id=?", new String[]{getUserId()},
                null, null, null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    private Cursor listRows(String table, boolean oldestFirst) {
        // A null projection returns every column, which the load methods read by name. Ascending
        // id is the order of addition: oldestFirst false gives newest first.
        return db.query(table, null, "user_id=?", new String[]{getUserId()}, null, null,
                oldestFirst ? "id ASC" : "id DESC");
    }

    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public ArrayList<CategoryItem> loadLive(String table, boolean oldestFirst) {
        ArrayList<CategoryItem> items = new ArrayList<>();
        try (Cursor cursor = listRows(table, oldestFirst)) {
            while (cursor.moveToNext()) {
                CategoryItem channel = new CategoryItem();
                // Columns are read by name, so the table's column order does not matter.
                channel.id = text(cursor, "stream_id");
                channel.name = text(cursor, "name");
                channel.imageUrl = text(cursor, "stream_icon");
                channel.categoryId = text(cursor, "category_id");
                items.add(channel);
            }
        }
        return items;
    }

    public ArrayList<MovieItem> loadMovies(String table, boolean oldestFirst) {
        ArrayList<MovieItem> items = new ArrayList<>();
        try (Cursor cursor = listRows(table, oldestFirst)) {
            while (cursor.moveToNext()) {
                MovieItem movie = new MovieItem();
                movie.streamId = text(cursor, "stream_id");
                movie.name = text(cursor, "name");
                movie.imageUrl = text(cursor, "stream_icon");
                movie.rating = text(cursor, "rating");
                items.add(movie);
            }
        }
        return items;
    }

    public ArrayList<SeriesItem> loadSeries(String table, boolean oldestFirst) {
        ArrayList<SeriesItem> items = new ArrayList<>();
        try (Cursor cursor = listRows(table, oldestFirst)) {
            while (cursor.moveToNext()) {
                // The SeriesItem constructor takes name, series id, cover, rating and category id
                // in that order.
                items.add(new SeriesItem(text(cursor, "name"), text(cursor, "series_id"), text(cursor, "cover"),
                        text(cursor, "rating"), text(cursor, "category_id")));
            }
        }
        return items;
    }

    // ----- seek positions (movie_seek, epi_seek) -----

    private Cursor seekRow(String table, String id, String title) {
        // The title is part of the match, so the same stream id with another title is a separate
        // position.
        return db.query(table, new String[]{"seek", "percent"}, "user_id=? AND stream_id=? AND title=?",
                new String[]{getUserId(), id, title}, null, null, null, "1");
    }

    public long getSeekPosition(String table, String id, String title) {
        // Same result as getResumeMillis, including 0 for null arguments or no saved row.
        return getResumeMillis(table, id, title);
    }

    public boolean hasResume(String table, String id, String title) {
        // SQLite refuses a null selection argument with IllegalArgumentException, so null ids and
        // titles are answered before seekRow.
        if (id == null || title == null) {
            return false;
        }
        try (Cursor cursor = seekRow(table, id, title)) {
            return cursor.moveToFirst();
        }
    }

    public long getResumeMillis(String table, String id, String title) {
        if (id == null || title == null) {
            return 0;
        }
        try (Cursor cursor = seekRow(table, id, title)) {
            // No saved row reads as 0, the same as starting from the beginning.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    public int getResumePercent(String table, String id, String title) {
        if (id == null || title == null) {
            return 0;
        }
        try (Cursor cursor = seekRow(table, id, title)) {
            return cursor.moveToFirst() ? cursor.getInt(1) : 0;
        }
    }

    // ----- categories -----

    /**
     * The hidden and locked flags saved through updateCategory, by category id. A server's
     * category ids do not repeat across live, movies and series, so the three lists share them.
     */
    public HashMap<String, Category> getFilter(String key) {
        HashMap<String, Category> flags = new HashMap<>();
        // Only the current account's rows; each returned Category has an empty name and only its
        // id and flags set.
        try (Cursor cursor = db.query("tbl_category", new String[]{"cat_id", "hidden", "locked"}, "user_id=?",
                new String[]{getUserId()}, null, null, null)) {
            while (cursor.moveToNext()) {
                Category category = new Category(cursor.getString(0), "");
                // Only a stored 1 counts as true.
                category.hidden = cursor.getInt(1) == 1;
                category.locked = cursor.getInt(2) == 1;
                flags.put(category.id, category);
            }
        }
        return flags;
    }

    public void updateCategory(Category category) {
        ContentValues values = new ContentValues();
        values.put("user_id", getUserId());
        values.put("cat_id", category.id);
        values.put("hidden", category.hidden ? 1 : 0);
        values.put("locked", category.locked ? 1 : 0);
        // Both flags are written on each call, so the Category passed must carry the current value
        // of each.
        db.insertWithOnConflict("tbl_category", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Saves the order of the type's categories as listed, with their state and name. */
    public void saveCategoryStates(String type, java.util.List<Category> categories) {
        // One transaction commits the whole list together and writes it faster than one commit per
        // row.
        db.beginTransaction();
        try {
            for (int i = 0; i < categories.size(); i++) {
                Category category = categories.get(i);
                ContentValues values = new ContentValues();
                values.put("user_id", getUserId());
                values.put("cat_type", type);
                values.put("cat_id", category.id);
                // The list index is the saved position: categories a, b, c get 0, 1, 2. Rows of
                // categories left out of the list are not deleted and keep their old positions.
                values.put("position", i);
                values.put("disabled", category.disabled ? 1 : 0);
                values.put("custom_name", category.customName);
                // Replacing on (user_id, cat_type, cat_id) updates an earlier row for the same
                // category instead of adding one.
                db.insertWithOnConflict("tbl_category_state", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The saved order, state and name of the type's categories ("live", "movie", "series"). */
    public LinkedHashMap<String, CategoryState> getCategoryStates(String type) {
        LinkedHashMap<String, CategoryState> states = new LinkedHashMap<>();
        // Sorted by position; the LinkedHashMap keeps that order, keyed by category id.
        try (Cursor cursor = db.query("tbl_category_state", new String[]{"cat_id", "disabled", "custom_name"},
                "user_id=? AND cat_type=?", new String[]{getUserId(), type}, null, null, "position ASC")) {
            while (cursor.moveToNext()) {
                CategoryState state = new CategoryState();
                state.disabled = cursor.getInt(1) == 1;
                state.customName = cursor.getString(2);
                states.put(cursor.getString(0), state);
            }
        }
        return states;
    }

    // ----- lists the app's configuration fills -----

    public ArrayList<DnsEntry> loadDnsList(String table) {
        ArrayList<DnsEntry> entries = new ArrayList<>();
        // table is tbl_dns_xui or tbl_dns_stream; ascending id returns the entries in the order
        // they were added.
        try (Cursor cursor = db.query(table, new String[]{"dns_title", "dns_url"}, null, null, null, null, "id ASC")) {
            while (cursor.moveToNext()) {
                entries.add(new DnsEntry(cursor.getString(0), cursor.getString(1)));
            }
        }
        return entries;
    }

    // ----- downloads -----

    /** Records a finished download in its table (download_movie unless the item names another), once per stream id. */
    public void addDownload(ContentItem item) {
        // Example: a null or empty tableName writes to download_movie; "download_movie" itself
        // gives the same.
        String table = item.tableName == null || item.tableName.isEmpty() ? "download_movie" : item.tableName;
        ContentValues values = new ContentValues();
        values.put("stream_id", item.streamId);
        values.put("title", item.title);
        values.put("file_path", item.filePath);
        values.put("image_path", item.imagePath);
        // Deleting first keeps one row per stream id and gives the new row the highest id, so
        // loadDownloads shows it first. The two steps run outside a transaction.
        db.delete(table, "stream_id=?", new String[]{item.streamId});
        db.insert(table, null, values);
    }

    /** The finished downloads, newest first. */
    public ArrayList<ContentItem> loadDownloads() {
        ArrayList<ContentItem> items = new ArrayList<>();
        try (Cursor cursor = db.query("download_movie", new String[]{"stream_id", "title", "file_path", "image_path"},
                null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                ContentItem item = new ContentItem();
                item.streamId = cursor.getString(0);
                item.title = cursor.getString(1);
                item.filePath = cursor.getString(2);
                item.imagePath = cursor.getString(3);
                // Set so that passing the item back to addDownload writes to the same table.
                item.tableName = "download_movie";
                items.add(item);
            }
        }
        return items;
    }

    public int getChannelCount() {
        // Counts every row of the table regardless of account; queryNumEntries returns a long,
        // narrowed here to int.
        return (int) DatabaseUtils.queryNumEntries(db, "live");
    }

    public int getMoviesCount() {
        return (int) DatabaseUtils.queryNumEntries(db, "movie");
    }

    public int getSeriesCount() {
        return (int) DatabaseUtils.queryNumEntries(db, "series");
    }
}
