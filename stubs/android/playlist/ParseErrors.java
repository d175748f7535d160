/*
 * The R8-outlined throw of media3-hls's playlist line reader: endOfInput reports that no line is
 * left.
 */
package playlist;

import java.util.NoSuchElementException;

public final class ParseErrors {
    private ParseErrors() {
    }

    public static void endOfInput() {
        throw new NoSuchElementException();
    }
}
