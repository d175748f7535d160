/*
 * OpenTelemetry's DropAggregation under its R8 name: a is the one instance, whose views record
 * nothing.
 */
package uh;

import metrics.AggregationSpec;

public final class d_2 implements AggregationSpec {
    public static final AggregationSpec a = new d_2();

    private d_2() {
    }
}
