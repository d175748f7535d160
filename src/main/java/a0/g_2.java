/*
 * R8 outline: c starts a StringBuilder with two strings.
 */
package a0;

public final class g_2 {
    private g_2() {
    }

    public static StringBuilder c(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
