/*
 * R8 outline: u adds one part to a StringJoiner.
 */
package pb;

import java.util.StringJoiner;

public final class c_2 {
    private c_2() {
    }

    public static StringJoiner u(StringJoiner joiner, CharSequence part) {
        return joiner.add(part);
    }
}
