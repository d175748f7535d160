/*
 * OpenTelemetry's MetricDescriptor under its R8 name: a describes the metric of a view applied to an
 * instrument.
 */
package qh;

import metrics.MetricView;

public class c_2 {
    public final MetricView view;
    public final b_2 instrument;

    public c_2(MetricView view, b_2 instrument) {
        this.view = view;
        this.instrument = instrument;
    }

    public static c_2 a(MetricView view, Object sourceInfo, b_2 instrument) {
        return new c_2(view, instrument);
    }
}
