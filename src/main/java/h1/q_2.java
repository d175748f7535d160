/*
 * androidx.palette's Palette.Builder under its shrunk name; b(listener) is generate(listener).
 */
package h1;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.palette.graphics.Palette;

public final class q_2 {

    /**
     * Every call to b starts a new extraction from this one builder.
     */
    private final Palette.Builder builder;

    public q_2(Bitmap bitmap) {
        builder = new Palette.Builder(bitmap);
    }

    /**
     * Extraction runs on a background AsyncTask, and the listener receives the finished Palette.
     */
    public AsyncTask<Bitmap, Void, Palette> b(Palette.PaletteAsyncListener listener) {
        return builder.generate(listener);
    }
}
