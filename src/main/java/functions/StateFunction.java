/*
 * The state function of media3's BackgroundThreadStateHandler (Guava's Function) under a readable
 * name: apply maps the old state to the new one.
 */
package functions;

import com.google.common.base.Function;

public interface StateFunction extends Function<Object, Object> {
}
