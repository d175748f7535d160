/*
 * An animation callback of an animated.AnimatedDrawable that belongs to a TintOwner.
 */
package tint;

public class TintCallback {
    public final TintOwner owner;

    public TintCallback(TintOwner owner) {
        this.owner = owner;
    }
}
