/*
 * The text form of OpenTelemetry's InstrumentSelector: i() starts "InstrumentSelector{...}".
 */
package kf;

import java.util.StringJoiner;

public final class f_2 {
    private f_2() {
    }

    public static StringJoiner i() {
        return new StringJoiner(", ", "InstrumentSelector{", "}");
    }
}
