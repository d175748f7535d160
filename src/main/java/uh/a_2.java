/*
 * OpenTelemetry's RegisteredView under its R8 name: b is the view.
 */
package uh;

import metrics.MetricView;

public class a_2 {
    public final MetricView b;

    public a_2(MetricView view) {
        this.b = view;
    }
}
