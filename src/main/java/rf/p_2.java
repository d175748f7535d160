/*
 * OpenTelemetry's DoubleGaugeBuilder under its R8 name: d_3 is setDescription, e_3 setUnit.
 */
package rf;

public interface p_2 {
    p_2 d_3(String description);

    p_2 e_3(String unit);

    o_2 build();
}
