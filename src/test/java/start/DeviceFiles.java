/*
 * Android's own providers of the device's files, a part of the host that the start installs beside
 * the app's providers (and tests as they need it): the documents that the system's file picker
 * hands out (content://com.android.externalstorage.documents/document/<path>), with their display
 * name and size, and the video store (MediaStore.Video.Media.EXTERNAL_CONTENT_URI), which holds a
 * row for each video file under the folder videos, rescanned at each query and answered with the
 * projection, selection and order asked for. Either opens its file for reading.
 */
package start;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.robolectric.Robolectric;

public final class DeviceFiles extends ContentProvider {

    static final String DOCUMENTS = "com.android.externalstorage.documents";
    private static final Map<String, String> VIDEO_TYPES = Map.of("mp4", "video/mp4", "avi", "video/x-msvideo",
            "mkv", "video/x-matroska", "webm", "video/webm", "3gp", "video/3gpp", "mov", "video/quicktime");

    /** The folder whose videos, at any depth, the video store holds. */
    public static File videos = new File(System.getProperty("user.home"), "Videos");
    /** Each video file's row id, kept for the session as the store keeps it. */
    private static final Map<String, Long> ids = new HashMap<>();
    private SQLiteDatabase store;

    /** Installs both providers, as Android has them before the app starts. */
    public static void install() {
        Robolectric.buildContentProvider(DeviceFiles.class).create(DOCUMENTS);
        Robolectric.buildContentProvider(DeviceFiles.class).create(MediaStore.AUTHORITY);
    }

    /** The address the file picker hands out for a file. */
    public static Uri document(File file) {
        return new Uri.Builder().scheme("content").authority(DOCUMENTS).appendPath("document").appendPath(file.getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (DOCUMENTS.equals(uri.getAuthority())) {
            File file = new File(uri.getLastPathSegment());
            String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            MatrixCursor cursor = new MatrixCursor(columns);
            if (file.isFile()) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = columns[i].equals(OpenableColumns.DISPLAY_NAME) ? file.getName()
                            : columns[i].equals(OpenableColumns.SIZE) ? file.length() : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }
        scan();
        if (uri.getPathSegments().size() > 3) {
            selection = DatabaseUtils.concatenateWhere(selection, MediaStore.Video.Media._ID + "=?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{String.valueOf(ContentUris.parseId(uri))});
        }
        return store.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** Fills the store with a row for each video file now under the folder. */
    private void scan() {
        if (store == null) {
            store = SQLiteDatabase.create(null);
            store.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, title TEXT, _data TEXT, _display_name TEXT, _size INTEGER,"
                    + " mime_type TEXT, date_modified INTEGER, width INTEGER, height INTEGER, orientation INTEGER)");
        }
        store.delete("video", null, null);
        List<Path> files;
        try (Stream<Path> walk = Files.walk(videos.toPath())) {
            files = walk.filter(Files::isRegularFile).toList();
        } catch (IOException | UncheckedIOException noFolder) {
            return;
        }
        for (Path path : files) {
            String name = path.getFileName().toString();
            int dot = name.lastIndexOf('.');
            String type = dot < 0 ? null : VIDEO_TYPES.get(name.substring(dot + 1).toLowerCase());
            if (type == null) continue;
            File file = path.toFile().getAbsoluteFile();
            ContentValues row = new ContentValues();
            row.put(MediaStore.Video.Media._ID, ids.computeIfAbsent(file.getPath(), key -> ids.size() + 1L));
            row.put(MediaStore.Video.Media.TITLE, name.substring(0, dot));
            row.put(MediaStore.Video.Media.DATA, file.getPath());
            row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            row.put(MediaStore.Video.Media.SIZE, file.length());
            row.put(MediaStore.Video.Media.MIME_TYPE, type);
            row.put(MediaStore.Video.Media.DATE_MODIFIED, file.lastModified() / 1000);
            store.insert("video", null, row);
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = DOCUMENTS.equals(uri.getAuthority()) ? uri.getLastPathSegment() : null;
        if (path == null) {
            try (Cursor row = query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
                if (row.moveToFirst()) path = row.getString(0);
            }
        }
        if (path == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the device's files are only read here");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the device's files are only read here");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the device's files are only read here");
    }
}
