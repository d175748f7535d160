/*
 * The R8 outline of an Android call in media3-ui's PlayerView: newTransaction makes a surface
 * transaction.
 */
package surfacecompat;

import android.view.SurfaceControl;

public final class TransactionCompat {
    private TransactionCompat() {
    }

    public static SurfaceControl.Transaction newTransaction() {
        return new SurfaceControl.Transaction();
    }
}
