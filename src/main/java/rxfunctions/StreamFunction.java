/*
 * RxJava 2's Function (io.reactivex.functions.Function) under the name the in-app message stream
 * uses.
 */
package rxfunctions;

import io.reactivex.functions.Function;

public interface StreamFunction extends Function<Object, Object> {
    @Override
    Object apply(Object value);
}
