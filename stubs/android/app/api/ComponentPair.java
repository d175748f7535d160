/*
 * Stand-in for the pair that Glide's engine hands its decode-job pool factory (an R8-merged
 * holder of Glide internals, which are package-private in the served library): first is the
 * disk-cache provider, second the job pool.
 */
package app.api;

public class ComponentPair {
    public final Object first;
    public final Object second;

    public ComponentPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
