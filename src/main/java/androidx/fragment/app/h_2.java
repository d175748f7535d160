/*
 * The fragment library's DefaultSpecialEffectsController.AnimationInfo (package-private there)
 * under its shrunk name.
 */
package androidx.fragment.app;

public abstract class h_2 extends i_2 {
}
