/*
 * OpenTelemetry's Attributes (io.opentelemetry.api.common.Attributes) under its R8 name.
 */
package kf;

import io.opentelemetry.api.common.Attributes;

public class d_2 {
    public final Attributes attributes;

    public d_2(Attributes attributes) {
        this.attributes = attributes;
    }
}
