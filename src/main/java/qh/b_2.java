/*
 * OpenTelemetry's InstrumentDescriptor under its R8 name: b is the name, then description, unit,
 * type, value type (1 long, 2 double) and advice.
 */
package qh;

import metrics.InstrumentType;

public class b_2 {
    public final String b;
    public final String description;
    public final String unit;
    public final InstrumentType type;
    public final int valueType;
    public final a_2 advice;

    public b_2(String name, String description, String unit, InstrumentType type, int valueType, a_2 advice) {
        this.b = name;
        this.description = description;
        this.unit = unit;
        this.type = type;
        this.valueType = valueType;
        this.advice = advice;
    }

    @Override
    public String toString() {
        return "InstrumentDescriptor{name=" + b + ", description=" + description + ", unit=" + unit
                + ", type=" + type + ", valueType=" + (valueType == 1 ? "LONG" : "DOUBLE") + ", advice=" + advice + "}";
    }
}
