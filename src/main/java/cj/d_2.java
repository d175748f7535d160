/*
 * R8-merged class; kind 2 is media3's FlagSet.Builder, which is final in media3, so this one
 * wraps it: e is build.
 */
package cj;

import androidx.media3.common.FlagSet;

public class d_2 {
    public final int kind;
    private final FlagSet.Builder builder = new FlagSet.Builder();

    public d_2(int kind) {
        this.kind = kind;
    }

    public FlagSet e() {
        return builder.build();
    }
}
