/*
 * Guava's Ascii under its short name: A is toUpperCase.
 */
package q5;

import com.google.common.base.Ascii;

public final class a_2 {
    private a_2() {
    }

    public static String A(String string) {
        return Ascii.toUpperCase(string);
    }
}
