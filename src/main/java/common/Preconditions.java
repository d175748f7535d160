/*
 * The throw helpers that app.media.AppInitializer's library parts call: fail reports a bad
 * argument with its message, failWithCount with the count appended to it.
 */
package common;

public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failWithCount(int count, String message) {
        throw new IllegalArgumentException(message + count);
    }
}
