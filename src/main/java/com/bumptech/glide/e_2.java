/*
 * R8-merged class; x is Wire's Internal.immutableCopyOf, the read-only copy of a repeated field.
 */
package com.bumptech.glide;

import com.squareup.wire.internal.Internal;

import java.util.List;

public final class e_2 {
    private e_2() {
    }

    public static List x(String name, List list) {
        return Internal.immutableCopyOf(name, list);
    }
}
