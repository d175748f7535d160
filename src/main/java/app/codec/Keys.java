/*
 * okio's ByteString.Companion under its R8 name: INSTANCE.
 */
package app.codec;

import okio.ByteString;

public final class Keys {
    public static final Keys INSTANCE = new Keys(ByteString.Companion);

    public final ByteString.Companion companion;

    private Keys(ByteString.Companion companion) {
        this.companion = companion;
    }
}
