/*
 * ZXing's BitMatrix under the name the QR screens use (BitMatrix itself is final): the module grid
 * of an encoded QR code, a(x, y) being BitMatrix.get.
 */
package pa;

import com.google.zxing.common.BitMatrix;

public final class b_2 {

    public final BitMatrix matrix;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
    }

    /** True when the module at column x, row y is dark. */
    public boolean a(int x, int y) {
        return matrix.get(x, y);
    }
}
