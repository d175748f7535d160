/*
 * media3-ui's PlayerControlView under its short name: j is isFullyVisible.
 */
package p4;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.ui.PlayerControlView;

public class v_2 extends PlayerControlView {
    public v_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean j() {
        return isFullyVisible();
    }
}
