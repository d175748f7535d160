/*
 * OpenTelemetry's DoubleCounterBuilder under its R8 name, which ofDoubles gives.
 */
package rf;

public interface n_2 {
}
