/*
 * RxJava's Function under a readable name.
 */
package functions;

import io.reactivex.functions.Function;

public interface Transform extends Function<Object, Object> {
}
