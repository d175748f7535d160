/*
 * Kotlin's Function, the marker interface of its function types, under the name app.functional's
 * function types extend.
 */
package app.core;

import kotlin.Function;

public interface BaseFunction extends Function<Object> {
}
