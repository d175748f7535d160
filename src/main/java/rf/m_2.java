/*
 * OpenTelemetry's LongUpDownCounterBuilder under its R8 name: d is setDescription, e setUnit.
 */
package rf;

public interface m_2 {
    m_2 d(String description);

    m_2 e(String unit);
}
