/*
 * The string join that app.media.AppInitializer's library parts build their messages with.
 */
package text;

public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
