/*
 * The R8 outline of media3-ui PlayerView's Android 14 call: applyTransaction applies a transaction
 * on the next draw of the root surface control.
 */
package surfacecompat;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public final class SurfaceCompat {
    private SurfaceCompat() {
    }

    public static void applyTransaction(AttachedSurfaceControl rootSurfaceControl, SurfaceControl.Transaction transaction) {
        rootSurfaceControl.applyTransactionOnDraw(transaction);
    }
}
