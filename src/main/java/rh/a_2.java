/*
 * OpenTelemetry's exemplar filter settings of the meter provider under its R8 name.
 */
package rh;

public class a_2 {
}
