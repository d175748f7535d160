/*
 * An R8 outline of an Android 15 (API 35) Window call under its shrunk name. The live player
 * calls l on that level only; the Window methods new in API 35 are the frame-rate ones, and for a
 * video screen that is keeping the display's refresh rate instead of lowering it to save power
 * (unsure which of the two the original called).
 */
package q;

import android.view.Window;

public final class k1_2 {
    public static void l(Window window) {
        window.setFrameRatePowerSavingsBalanced(false);
    }
}
