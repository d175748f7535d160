/*
 * OpenTelemetry's DoubleHistogram under its R8 name: f records a value with attributes.
 */
package rf;

public interface j_2 {
    void f(double value, kf.d_2 attributes);
}
