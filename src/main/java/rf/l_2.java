/*
 * OpenTelemetry's LongCounter under its R8 name.
 */
package rf;

public interface l_2 {
}
