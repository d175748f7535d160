/*
 * The string joins the code spells out: a value between a prefix and a suffix, an SQL statement
 * around a table name, an URL and its path, a text added to a builder.
 */
package app.util;

public final class StringBuilders {

    private StringBuilders() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix, value, suffix: (7, "Invalid index ", ", size is ") gives "Invalid index 7, size is ". */
    public static StringBuilder concat(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** Appends value and suffix to builder: (builder, 5, " Hours") gives "5 Hours" for an empty one. */
    public static String concat(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** A builder holding base followed by path, for more to be appended. */
    public static StringBuilder concat(String base, String path) {
        return new StringBuilder(base).append(path);
    }
}
