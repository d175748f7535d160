/*
 * The fragment library's SpecialEffectsInfo (package-private there) under its shrunk name; a() is
 * completeSpecialEffect.
 */
package androidx.fragment.app;

public abstract class i_2 {

    public abstract void a();
}
