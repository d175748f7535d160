/*
 * OpenTelemetry's AggregatorFactory under its R8 name.
 */
package oh;

public interface b_2 {
}
