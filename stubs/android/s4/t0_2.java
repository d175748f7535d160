/*
 * Stand-in for media3's ListenerSet as its message flush (HandlerCallback kind 1) reads it, under
 * its R8 name; media3 keeps these fields private. d is the handler wrapper (z1.d0_2), e the
 * iteration-finished event (z1.o_2) and f the listener holders (z1.p_2).
 */
package s4;

import java.util.concurrent.CopyOnWriteArraySet;

public class t0_2 {
    public Object d;
    public Object e;
    public final CopyOnWriteArraySet<z1.p_2> f = new CopyOnWriteArraySet<>();
}
