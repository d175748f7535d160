/*
 * Stand-in for an appcompat static without arguments whose result the live player drops (called
 * on TV boxes only). It cannot be told from its one caller which member it shrinks, and it has no
 * effect the caller sees, so it does nothing here.
 */
package j;

public final class r_2 {
    public static void k() {
    }
}
