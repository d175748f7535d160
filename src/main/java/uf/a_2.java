/*
 * OpenTelemetry's Context (io.opentelemetry.context.Context) under its R8 name.
 */
package uf;

import io.opentelemetry.context.Context;

public class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
