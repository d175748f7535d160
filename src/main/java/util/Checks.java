/*
 * A failure check the shrinker moved out of library code: Picasso's argument check before
 * cancelRequest and androidx.core's auto-scroll check both throw through fail.
 */
package util;

public final class Checks {

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
