/*
 * Selector that matches every instrument name. All instances are equal to one another and share
 * one constant hash. The text form shows only the wildcard name, and the class keeps no state at
 * all.
 */
package metrics;

import java.util.StringJoiner;

public final class WildcardInstrumentSelector {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof WildcardInstrumentSelector) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (1000003 * 1000003 ^ 0x2a) * 1525764945;
    }

    @Override
    public final String toString() {
        StringJoiner joiner = kf.f_2.i();
        pb.c_2.u(joiner, "instrumentName=*");
        return joiner.toString();
    }
}
