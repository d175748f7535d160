/*
 * RxJava 2's Predicate (io.reactivex.functions.Predicate) under its R8 name, which Firebase In-App
 * Messaging filters campaigns with.
 */
package ei;

import io.reactivex.functions.Predicate;

public interface d_2 extends Predicate<Object> {
    @Override
    boolean test(Object t);
}
