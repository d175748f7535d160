/*
 * Stand-in for media3's SlidingPercentile (package-private in media3) under its R8 name, as the
 * bandwidth meter resets it: a holds the samples, c the current sort order (-1 when unset), d the
 * total weight and e the number of recycled samples.
 */
package z2;

import java.util.ArrayList;

public class r_2 {
    public final ArrayList<Object> a = new ArrayList<>();
    public int c = -1;
    public int d;
    public int e;
}
