/*
 * OpenTelemetry's DoubleGauge under its R8 name.
 */
package rf;

public interface o_2 {
}
