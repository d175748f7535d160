/*
 * Stand-in for media3's ExoPlayerImpl.ComponentListener (private in media3) under its R8 name:
 * s is the player it reports to.
 */
package f2;

public class d0_2 {
    public final j0_2 s;

    public d0_2(j0_2 player) {
        this.s = player;
    }
}
