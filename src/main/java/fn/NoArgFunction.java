/*
 * Kotlin's Function0 (kotlin.jvm.functions.Function0).
 */
package fn;

import kotlin.jvm.functions.Function0;

/**
 * A callback that takes no arguments and returns an Object from invoke().
 */
public interface NoArgFunction extends Function0<Object> {
}
