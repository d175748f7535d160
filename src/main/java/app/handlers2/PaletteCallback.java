/*
 * Reacts to two callbacks about an image. Type 0 treats the target as a MovieUiActivity. Type 1
 * treats it as a MovieCardHolder, and any other type as a MovieCardViewHolder. a() only acts for
 * type 0. b(Bitmap) passes the bitmap, through h1.q_2, to an ActivityBridge whose tag matches the
 * target: 3, 7 or 8. The constructor's type must match the target's real class, or the cast
 * throws.
 */
package app.handlers2;

import android.graphics.Bitmap;
import android.util.Log;

import app.handlers.ActivityBridge;
import app.ui.MovieCardHolder;
import app.ui.MovieCardViewHolder;

import lantevik.welmetro.activity.ui.MovieUiActivity;

public final class PaletteCallback implements qe.k0 {
    // Selects which owner the target object is
    public final int type;
    public final Object target;

    public PaletteCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void a() {
        switch (this.type) {
            case 0:
                Boolean bool = Boolean.TRUE;
                MovieUiActivity movieUiActivity = (MovieUiActivity) this.target;
                // Calling equals on Boolean.TRUE makes a null colorsPending count as false, so no
                // NullPointerException occurs.
                if (bool.equals(movieUiActivity.colorsPending)) {
                    // The flag is cleared before the defaults are applied, so a second call to a()
                    // does nothing.
                    movieUiActivity.colorsPending = Boolean.FALSE;
                    MovieUiActivity.applyDefaultColors(movieUiActivity);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void b(Bitmap bitmap) {
        switch (this.type) {
            case 0:
                // Type 0 has no null check on the bitmap, and any exception is caught and the step
                // dropped without logging.
                try {
                    new h1.q_2(bitmap).b(new ActivityBridge(this, 3));
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                // A null bitmap does nothing for the card types. Errors are logged under a tag for
                // each adapter, and neither path throws.
                if (bitmap != null) {
                    try {
                        new h1.q_2(bitmap).b(new ActivityBridge((MovieCardHolder) this.target, 7));
                        return;
                    } catch (Exception e2) {
                        Log.e("AdapterMovieBanner", "Error in color", e2);
                        return;
                    }
                }
                return;
            default:
                if (bitmap != null) {
                    try {
                        new h1.q_2(bitmap).b(new ActivityBridge((MovieCardViewHolder) this.target, 8));
                        return;
                    } catch (Exception e3) {
                        Log.e("AdapterSeriesBanner", "Error in color", e3);
                        return;
                    }
                }
                return;
        }
    }
}
