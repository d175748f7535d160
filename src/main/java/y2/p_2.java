/*
 * media3's DefaultTrackSelector under its short name.
 */
package y2;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public class p_2 extends DefaultTrackSelector {
    public p_2(Context context) {
        super(context);
    }
}
