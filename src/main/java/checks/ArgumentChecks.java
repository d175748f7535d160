/*
 * RxJava 2's ObjectHelper: requireNonNull, and requirePositive for verifyPositive.
 */
package checks;

import io.reactivex.internal.functions.ObjectHelper;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static Object requireNonNull(Object value, String message) {
        // Returns value itself when it is non-null; otherwise ObjectHelper throws
        // NullPointerException with message.
        return ObjectHelper.requireNonNull(value, message);
    }

    public static int requirePositive(int value, String name) {
        // Returns value when above zero; zero or negative throws IllegalArgumentException naming
        // name.
        return ObjectHelper.verifyPositive(value, name);
    }
}
