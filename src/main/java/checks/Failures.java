/*
 * Firebase components' Preconditions.checkState failure: fail throws IllegalStateException.
 */
package checks;

public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
