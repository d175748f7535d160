/*
 * Makes an instrument from a descriptor, meter context and aggregator; CategoryActionsPopup.create
 * calls it as its last step.
 */
package metrics;

public interface InstrumentFactory {
    Instrument create(qh.b_2 descriptor, MeterContext context, Aggregator aggregator);
}
