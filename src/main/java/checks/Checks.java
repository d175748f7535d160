/*
 * AutoValue's builder check in Google datatransport: failNull throws for a required value that is
 * null.
 */
package checks;

public final class Checks {
    private Checks() {
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }
}
