/*
 * Guava's MoreObjects under its R8 name: B is toStringHelper.
 */
package se;

import com.google.common.base.MoreObjects;

import a4.p_2;

public final class c_2 {
    private c_2() {
    }

    public static p_2 B(Object self) {
        return new p_2(MoreObjects.toStringHelper(self));
    }
}
