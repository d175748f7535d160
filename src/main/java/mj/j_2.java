/*
 * Kotlin's CollectionsKt: X is toSet, the elements in their order without repeats.
 */
package mj;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    public static <T> Set<T> X(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }
}
