/*
 * OpenTelemetry's LongCounterBuilder under its R8 name: a is ofDoubles, build_2 build.
 */
package rf;

public interface i_2 {
    n_2 a();

    l_2 build_2();
}
