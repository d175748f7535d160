/*
 * media3's DefaultRenderersFactory under its short name.
 */
package f2;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

public class j_2 extends DefaultRenderersFactory {
    public j_2(Context context) {
        super(context);
    }
}
