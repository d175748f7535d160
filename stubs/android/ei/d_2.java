/*
 * Stand-in for RxJava's Predicate (io.reactivex.functions.Predicate), which Firebase In-App
 * Messaging filters campaigns with.
 */
package ei;

public interface d_2 {
    boolean test(Object t);
}
