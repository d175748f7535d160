/*
 * OpenTelemetry's AbstractInstrument: an instrument and its descriptor.
 */
package metrics;

/**
 * Holds an instrument's descriptor; toString prints the concrete subclass name, e.g.
 * AsyncGauge{descriptor=…}.
 */
public abstract class Instrument {
    public final qh.b_2 descriptor;

    public Instrument(qh.b_2 descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{descriptor=" + descriptor + "}";
    }
}
