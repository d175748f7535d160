/*
 * media3's ParserException under its short name: b is createForMalformedManifest.
 */
package w1;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

public class l0_2 extends ParserException {
    protected l0_2(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }

    /**
     * Always marks the content as malformed and the data type as a manifest, so callers supply
     * only the message and the cause.
     */
    public static l0_2 b(String message, Throwable cause) {
        return new l0_2(message, cause, true, C.DATA_TYPE_MANIFEST);
    }
}
