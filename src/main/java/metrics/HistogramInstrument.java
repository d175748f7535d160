/*
 * Histogram instrument that forwards each recorded value, with its attributes and the current
 * context, to its aggregator. Negative values are dropped, and a warning naming the instrument is
 * logged through the gh.n_2 wrapper.
 */
package metrics;

import java.util.logging.Level;
import java.util.logging.Logger;

public class HistogramInstrument extends Instrument implements rf.j_2 {
    public static final Logger logger = Logger.getLogger(HistogramInstrument.class.getName());
    public final gh.n_2 internalLogger;
    public final Aggregator delegate;

    public HistogramInstrument(qh.b_2 descriptor, Aggregator aggregator) {
        super(descriptor);
        this.internalLogger = new gh.n_2(logger);
        this.delegate = aggregator;
    }

    @Override
    public final void f(double value, kf.d_2 attributes) {
        // The context is fetched before the check, even when the value is later rejected.
        uf.a_2 context = p4.c_2.a();
        // Zero passes the check, and so does NaN, because NaN < 0 is false. A value of -0.5 logs
        // the warning and returns before the aggregator is called.
        if (value < 0.0d) {
            Level level = Level.WARNING;
            String str = "Histograms can only record non-negative values. " + "Instrument " + this.descriptor.b + " has recorded a negative value.";
            gh.n_2 throttlingLogger = this.internalLogger;
            throttlingLogger.a(level, str, null);
            return;
        }
        this.delegate.record(value, attributes, context);
    }
}
