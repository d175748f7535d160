/*
 * Wire's ProtoReader tag cursor under its R8 name: f() is nextTag, -1 at the end of the message.
 * Its callers declare no IOException, so one reaches them unchecked.
 */
package re;

import com.squareup.wire.ProtoReader;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class a_2 {
    private final ProtoReader reader;

    public a_2(ProtoReader reader) {
        this.reader = reader;
    }

    public int f() {
        try {
            return reader.nextTag();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
