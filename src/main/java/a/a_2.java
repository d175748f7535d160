/*
 * The R8-merged checks class (media3's Assertions, Guava's Preconditions): f is checkArgument,
 * u checkState and m checkNotNull with a message.
 */
package a;

import com.google.common.base.Preconditions;

public final class a_2 {
    private a_2() {
    }

    public static void f(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void u(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static <T> T m(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
