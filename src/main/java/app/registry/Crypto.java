/*
 * R8-merged class with several library roles, chosen by the constructor. createTable is okio's
 * ByteString.encodeUtf8, whose bytes are table. Kind 20 is datatransport's UptimeClock: getTime is
 * the time since boot. Kind 0 is the shared instance that AppRegistry keeps.
 */
package app.registry;

import android.os.SystemClock;

import clock.Clock;
import okio.ByteString;

public final class Crypto implements Clock {
    public final int kind;
    public byte[] table;

    public Crypto(int kind) {
        this.kind = kind;
    }

    public static Crypto createTable(String text) {
        Crypto bytes = new Crypto(1);
        bytes.table = ByteString.encodeUtf8(text).toByteArray();
        return bytes;
    }

    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
