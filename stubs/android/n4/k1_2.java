/*
 * Stand-in for media3-session's PlayerInfo (package-private in media3) under its R8 name: the
 * snapshot of a player's state that a session sends to its controllers, kept as the values of its
 * constructor in order.
 */
package n4;

public class k1_2 {
    public final Object[] values;

    public k1_2(Object... values) {
        this.values = values;
    }
}
