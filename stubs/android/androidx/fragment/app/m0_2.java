/*
 * Stand-in for an unknown library type under an androidx.fragment R8 name that one of the merged
 * no-op listeners of app.media.AppInitializer is attached to; nothing of it is called.
 */
package androidx.fragment.app;

public class m0_2 {
}
